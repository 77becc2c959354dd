/*
 * Holds typed references to the views of R.layout.activity_extract_innovation so callers avoid
 * repeated id lookups. The two inflate overloads create the tree and hand it to bind, which finds
 * each of twenty-five child views by id and passes them, with the root, to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. Each reference is
 * final and set once, so a binding reflects one tree for its whole life and must be rebuilt if the
 * layout is inflated again.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.twd.R;

/**
 * Implements ViewBinding so generic code can reach the tree through getRoot; instances exist only
 * through bind or inflate because the constructor is private.
 */
public final class ActivityExtractInnovationBinding implements ViewBinding {
   /**
    * The view passed to bind, cast to ConstraintLayout; kept private and exposed through getRoot.
    */
   @NonNull
   private final ConstraintLayout root;
   /**
    * Each public field below is filled once by the constructor with a view found under the root.
    * The NonNull marks hold because bind refuses to build an instance when any lookup returns
    * null.
    */
   @NonNull
   public final TextView audioTv;
   @NonNull
   public final ConstraintLayout bgLinkEt;
   @NonNull
   public final TextView bgmTv;
   @NonNull
   public final ConstraintLayout bottomCl;
   @NonNull
   public final TextView delTv;
   @NonNull
   public final TextView dubbingTv;
   @NonNull
   public final TextView editRewriteIntensity;
   @NonNull
   public final TextView extractTips;
   /**
    * Typed as GradientView from the shared widget library, so the layout's view with id
    * generate_video_btn must be that class or a subclass for the assignment in bind to succeed.
    */
   @NonNull
   public final GradientView generateVideoBtn;
   @NonNull
   public final ImageView icRightArrow0;
   @NonNull
   public final ImageView icRightArrow1;
   @NonNull
   public final ImageView icRightArrow2;
   @NonNull
   public final ImageView icSelectAudio;
   @NonNull
   public final ImageView icSelectBgm;
   @NonNull
   public final ImageView icSelectDubbing;
   @NonNull
   public final EditText inputTextEt;
   @NonNull
   public final ImageView mBackIv;
   /**
    * Found by id like the others rather than taken from rootView. findViewById also checks the
    * view it is called on, so this is the same object as root if the root itself carries the
    * m_root_ll id.
    */
   @NonNull
   public final ConstraintLayout mRootLl;
   @NonNull
   public final TextView mTitleTv;
   @NonNull
   public final TextView rewriteIntensity;
   @NonNull
   public final ConstraintLayout selectAudioBtn;
   @NonNull
   public final ConstraintLayout selectBgmBtn;
   @NonNull
   public final ConstraintLayout selectDubbingBtn;
   @NonNull
   public final TextView smartRewrite;
   @NonNull
   public final TextView textNumTv;

   /**
    * Stores the views in argument order, which must match the call in bind exactly. Most
    * parameters share the types TextView, ImageView or ConstraintLayout, so a swap would still
    * compile but bind a field to the wrong view.
    */
   private ActivityExtractInnovationBinding(@NonNull ConstraintLayout root, @NonNull TextView audioTv, @NonNull ConstraintLayout bgLinkEt, @NonNull TextView bgmTv, @NonNull ConstraintLayout bottomCl, @NonNull TextView delTv, @NonNull TextView dubbingTv, @NonNull TextView editRewriteIntensity, @NonNull TextView extractTips, @NonNull GradientView generateVideoBtn, @NonNull ImageView icRightArrow0, @NonNull ImageView icRightArrow1, @NonNull ImageView icRightArrow2, @NonNull ImageView icSelectAudio, @NonNull ImageView icSelectBgm, @NonNull ImageView icSelectDubbing, @NonNull EditText inputTextEt, @NonNull ImageView mBackIv, @NonNull ConstraintLayout mRootLl, @NonNull TextView mTitleTv, @NonNull TextView rewriteIntensity, @NonNull ConstraintLayout selectAudioBtn, @NonNull ConstraintLayout selectBgmBtn, @NonNull ConstraintLayout selectDubbingBtn, @NonNull TextView smartRewrite, @NonNull TextView textNumTv) {
      this.root = root;
      this.audioTv = audioTv;
      this.bgLinkEt = bgLinkEt;
      this.bgmTv = bgmTv;
      this.bottomCl = bottomCl;
      this.delTv = delTv;
      this.dubbingTv = dubbingTv;
      this.editRewriteIntensity = editRewriteIntensity;
      this.extractTips = extractTips;
      this.generateVideoBtn = generateVideoBtn;
      this.icRightArrow0 = icRightArrow0;
      this.icRightArrow1 = icRightArrow1;
      this.icRightArrow2 = icRightArrow2;
      this.icSelectAudio = icSelectAudio;
      this.icSelectBgm = icSelectBgm;
      this.icSelectDubbing = icSelectDubbing;
      this.inputTextEt = inputTextEt;
      this.mBackIv = mBackIv;
      this.mRootLl = mRootLl;
      this.mTitleTv = mTitleTv;
      this.rewriteIntensity = rewriteIntensity;
      this.selectAudioBtn = selectAudioBtn;
      this.selectBgmBtn = selectBgmBtn;
      this.selectDubbingBtn = selectDubbingBtn;
      this.smartRewrite = smartRewrite;
      this.textNumTv = textNumTv;
   }

   /**
    * Walks the ids in a fixed order, with each lookup nested inside the success of the previous
    * one, so the first missing view ends the search. The int id is reassigned before every lookup
    * and so holds the id that failed when control falls out of the nesting.
    */
   @NonNull
   public static ActivityExtractInnovationBinding bind(@NonNull View rootView) {
      int id = R.id.audio_tv;
      // findViewById searches the whole subtree of rootView, not only its direct children. Its
      // generic result is cast to the local's type at assignment, so a view of the wrong class
      // throws ClassCastException instead of yielding null.
      TextView audioTv = rootView.findViewById(id);
      if (audioTv != null) {
         id = R.id.bg_link_et;
         ConstraintLayout bgLinkEt = rootView.findViewById(id);
         if (bgLinkEt != null) {
            id = R.id.bgm_tv;
            TextView bgmTv = rootView.findViewById(id);
            if (bgmTv != null) {
               id = R.id.bottom_cl;
               ConstraintLayout bottomCl = rootView.findViewById(id);
               if (bottomCl != null) {
                  id = R.id.del_tv;
                  TextView delTv = rootView.findViewById(id);
                  if (delTv != null) {
                     id = R.id.dubbing_tv;
                     TextView dubbingTv = rootView.findViewById(id);
                     if (dubbingTv != null) {
                        id = R.id.edit_rewrite_intensity;
                        TextView editRewriteIntensity = rootView.findViewById(id);
                        if (editRewriteIntensity != null) {
                           id = R.id.extract_tips;
                           TextView extractTips = rootView.findViewById(id);
                           if (extractTips != null) {
                              id = R.id.generate_video_btn;
                              GradientView generateVideoBtn = rootView.findViewById(id);
                              if (generateVideoBtn != null) {
                                 id = R.id.ic_right_arrow0;
                                 ImageView icRightArrow0 = rootView.findViewById(id);
                                 if (icRightArrow0 != null) {
                                    id = R.id.ic_right_arrow1;
                                    ImageView icRightArrow1 = rootView.findViewById(id);
                                    if (icRightArrow1 != null) {
                                       id = R.id.ic_right_arrow2;
                                       ImageView icRightArrow2 = rootView.findViewById(id);
                                       if (icRightArrow2 != null) {
                                          id = R.id.ic_select_audio;
                                          ImageView icSelectAudio = rootView.findViewById(id);
                                          if (icSelectAudio != null) {
                                             id = R.id.ic_select_bgm;
                                             ImageView icSelectBgm = rootView.findViewById(id);
                                             if (icSelectBgm != null) {
                                                id = R.id.ic_select_dubbing;
                                                ImageView icSelectDubbing = rootView.findViewById(id);
                                                if (icSelectDubbing != null) {
                                                   id = R.id.input_text_et;
                                                   EditText inputTextEt = rootView.findViewById(id);
                                                   if (inputTextEt != null) {
                                                      id = R.id.m_back_iv;
                                                      ImageView mBackIv = rootView.findViewById(id);
                                                      if (mBackIv != null) {
                                                         id = R.id.m_root_ll;
                                                         ConstraintLayout mRootLl = rootView.findViewById(id);
                                                         if (mRootLl != null) {
                                                            id = R.id.m_title_tv;
                                                            TextView mTitleTv = rootView.findViewById(id);
                                                            if (mTitleTv != null) {
                                                               id = R.id.rewrite_intensity;
                                                               TextView rewriteIntensity = rootView.findViewById(id);
                                                               if (rewriteIntensity != null) {
                                                                  id = R.id.select_audio_btn;
                                                                  ConstraintLayout selectAudioBtn = rootView.findViewById(id);
                                                                  if (selectAudioBtn != null) {
                                                                     id = R.id.select_bgm_btn;
                                                                     ConstraintLayout selectBgmBtn = rootView.findViewById(id);
                                                                     if (selectBgmBtn != null) {
                                                                        id = R.id.select_dubbing_btn;
                                                                        ConstraintLayout selectDubbingBtn = rootView.findViewById(id);
                                                                        if (selectDubbingBtn != null) {
                                                                           id = R.id.smart_rewrite;
                                                                           TextView smartRewrite = rootView.findViewById(id);
                                                                           if (smartRewrite != null) {
                                                                              id = R.id.text_num_tv;
                                                                              TextView textNumTv = rootView.findViewById(id);
                                                                              if (textNumTv != null) {
                                                                                 // Reached only when all 25 lookups succeeded. The
                                                                                 // cast requires rootView to be a ConstraintLayout;
                                                                                 // any other root type throws ClassCastException
                                                                                 // here.
                                                                                 return new ActivityExtractInnovationBinding((ConstraintLayout)rootView, audioTv, bgLinkEt, bgmTv, bottomCl, delTv, dubbingTv, editRewriteIntensity, extractTips, generateVideoBtn, icRightArrow0, icRightArrow1, icRightArrow2, icSelectAudio, icSelectBgm, icSelectDubbing, inputTextEt, mBackIv, mRootLl, mTitleTv, rewriteIntensity, selectAudioBtn, selectBgmBtn, selectDubbingBtn, smartRewrite, textNumTv);
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only after a lookup returned null. getResourceName gives the full
      // package:type/entry name for id, so when bgm_tv is the first view missing the text ends in
      // id/bgm_tv and points to the layout entry to check.
      String missingId = rootView.getResources().getResourceName(id);
      // Raised as NullPointerException so that a layout missing a required view fails at bind time
      // instead of later, at the first use of the field.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Inflates with no parent, so the root gets no LayoutParams from a container and the caller
    * must attach it itself.
    */
   @NonNull
   public static ActivityExtractInnovationBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   /**
    * parent may be null only while attachToParent is false, because the true branch calls
    * parent.addView.
    */
   @NonNull
   public static ActivityExtractInnovationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Always passes false to the inflater, so parent is used only to build the root's
      // LayoutParams. Attaching is done explicitly below, which makes the inflater return the
      // layout root itself rather than parent.
      View root = inflater.inflate(R.layout.activity_extract_innovation, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // bind runs after any addView, so a missing view still throws even though the tree is
      // already attached to parent.
      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.root;
   }
}
