/*
 * Holds typed references to the views of the mixed-cut tweet screen, so screen code can fill them
 * and attach listeners without lookups. The inflate overloads produce an unattached root and pass
 * it to bind. bind walks nineteen required ids in a fixed order, delegating the included title bar
 * to IncludeTitleBinding.bind, and aborts at the first absent one with a NullPointerException
 * naming its resource. Only after every lookup succeeds is the root cast to LinearLayout and
 * handed with all references to the private constructor, so a built binding never holds a null
 * field.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.twd.R;
import com.bl.twd.widget.ChineseNumberEditText;
import com.bl.twd.widget.CircleImageView;

/**
 * Binding for R.layout.activity_montage_tweet2, the current mixed-cut tweet screen: the text with
 * its examples, the materials, the duration list (videoTv), the ratio, dubbing, speed and music
 * rows, and the generate button.
 */
public final class MontageTweet2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the include, not a View; its widgets are reached as includeTitle.titleTv
   * and the like, and its root as includeTitle.getRoot().
   */
  @NonNull
  public final IncludeTitleBinding includeTitle;

  /**
   * Typed as the app's ChineseNumberEditText, so the view with id input_et must be that class or a
   * subclass; a plain EditText there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ChineseNumberEditText inputEt;

  @NonNull
  public final TextView delTv;

  @NonNull
  public final TextView aiGenerateTv;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final RecyclerView exampleRv;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final RecyclerView materialRv;

  /**
   * Typed as RecyclerView, matching the view with id video_tv, so code that tries to set text on
   * it will not compile.
   */
  @NonNull
  public final RecyclerView videoTv;

  @NonNull
  public final LinearLayout videoLl;

  @NonNull
  public final TextView ratioTv;

  @NonNull
  public final LinearLayout selectDubbingLl;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final TextView dubbingTv;

  @NonNull
  public final LinearLayout dubbingPaceLl;

  @NonNull
  public final TextView paceTv;

  @NonNull
  public final LinearLayout audioLl;

  @NonNull
  public final TextView audioTv;

  @NonNull
  public final TextView tvApply;

  /**
   * Private, so bind is the only way in. The argument order must match the call at the end of
   * bind, and because many adjacent parameters share a type, swapping two TextViews there would
   * compile and bind the wrong views.
   */
  private MontageTweet2Binding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitleBinding includeTitle, @NonNull ChineseNumberEditText inputEt,
      @NonNull TextView delTv, @NonNull TextView aiGenerateTv, @NonNull TextView textNumTv,
      @NonNull RecyclerView exampleRv, @NonNull TextView tvMore, @NonNull RecyclerView materialRv,
      @NonNull RecyclerView videoTv, @NonNull LinearLayout videoLl, @NonNull TextView ratioTv,
      @NonNull LinearLayout selectDubbingLl, @NonNull CircleImageView ivIcon,
      @NonNull TextView dubbingTv, @NonNull LinearLayout dubbingPaceLl, @NonNull TextView paceTv,
      @NonNull LinearLayout audioLl, @NonNull TextView audioTv, @NonNull TextView tvApply) {
    this.rootView = rootView;
    this.includeTitle = includeTitle;
    this.inputEt = inputEt;
    this.delTv = delTv;
    this.aiGenerateTv = aiGenerateTv;
    this.textNumTv = textNumTv;
    this.exampleRv = exampleRv;
    this.tvMore = tvMore;
    this.materialRv = materialRv;
    this.videoTv = videoTv;
    this.videoLl = videoLl;
    this.ratioTv = ratioTv;
    this.selectDubbingLl = selectDubbingLl;
    this.ivIcon = ivIcon;
    this.dubbingTv = dubbingTv;
    this.dubbingPaceLl = dubbingPaceLl;
    this.paceTv = paceTv;
    this.audioLl = audioLl;
    this.audioTv = audioTv;
    this.tvApply = tvApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout params are ignored until it is added to a container.
   */
  @NonNull
  public static MontageTweet2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MontageTweet2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is this layout's root rather than
    // the parent; parent only supplies layout params, and attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_montage_tweet2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MontageTweet2Binding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when a break leaves the block it still holds the
    // id that failed; e.g. if ratio_tv is absent, the ten earlier lookups succeed, the break
    // happens with id equal to R.id.ratio_tv, and the message names that resource.
    int id;
    missingId: {
      id = R.id.include_title;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // The outer lookup only confirms the include exists; a view missing inside the bar throws
      // from IncludeTitleBinding.bind with that inner id, and the later views here are never
      // checked.
      IncludeTitleBinding binding_includeTitle = IncludeTitleBinding.bind(includeTitle);

      id = R.id.input_et;
      ChineseNumberEditText inputEt = rootView.findViewById(id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.del_tv;
      TextView delTv = rootView.findViewById(id);
      if (delTv == null) {
        break missingId;
      }

      id = R.id.ai_generate_tv;
      TextView aiGenerateTv = rootView.findViewById(id);
      if (aiGenerateTv == null) {
        break missingId;
      }

      id = R.id.text_num_tv;
      TextView textNumTv = rootView.findViewById(id);
      if (textNumTv == null) {
        break missingId;
      }

      id = R.id.example_rv;
      RecyclerView exampleRv = rootView.findViewById(id);
      if (exampleRv == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.material_rv;
      RecyclerView materialRv = rootView.findViewById(id);
      if (materialRv == null) {
        break missingId;
      }

      id = R.id.video_tv;
      RecyclerView videoTv = rootView.findViewById(id);
      if (videoTv == null) {
        break missingId;
      }

      id = R.id.video_ll;
      LinearLayout videoLl = rootView.findViewById(id);
      if (videoLl == null) {
        break missingId;
      }

      id = R.id.ratio_tv;
      TextView ratioTv = rootView.findViewById(id);
      if (ratioTv == null) {
        break missingId;
      }

      id = R.id.select_dubbing_ll;
      LinearLayout selectDubbingLl = rootView.findViewById(id);
      if (selectDubbingLl == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      CircleImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      TextView dubbingTv = rootView.findViewById(id);
      if (dubbingTv == null) {
        break missingId;
      }

      id = R.id.dubbing_pace_ll;
      LinearLayout dubbingPaceLl = rootView.findViewById(id);
      if (dubbingPaceLl == null) {
        break missingId;
      }

      id = R.id.pace_tv;
      TextView paceTv = rootView.findViewById(id);
      if (paceTv == null) {
        break missingId;
      }

      id = R.id.audio_ll;
      LinearLayout audioLl = rootView.findViewById(id);
      if (audioLl == null) {
        break missingId;
      }

      id = R.id.audio_tv;
      TextView audioTv = rootView.findViewById(id);
      if (audioTv == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast then requires a LinearLayout
      // root and throws ClassCastException otherwise.
      return new MontageTweet2Binding((LinearLayout) rootView, binding_includeTitle, inputEt,
          delTv, aiGenerateTv, textNumTv, exampleRv, tvMore, materialRv, videoTv, videoLl, ratioTv,
          selectDubbingLl, ivIcon, dubbingTv, dubbingPaceLl, paceTv, audioLl, audioTv, tvApply);
    }
    // getResourceName turns the failing numeric id into its package:type/name text for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
