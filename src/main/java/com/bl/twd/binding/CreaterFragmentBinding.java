/*
 * Binds fragment_creater, a ConstraintLayout root that holds a LinearLayout, a DraggableImageView,
 * a MagicIndicator, an EditText, a GridView and a ViewPager. inflate builds the tree, and bind
 * looks up the children by id in field order, throwing on the first that is missing. The root
 * appears twice in the binding: as the private rootView returned by getRoot and as the public
 * constraintLayout field, and both refer to the same object.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bl.twd.R;
import com.bl.twd.widget.DraggableImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CreaterFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final DraggableImageView creativeSuggestionIv;

  /**
   * Unlike the other public fields, this one is not found by id; bind fills it with the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final GridView searchSortGv;

  @NonNull
  public final ViewPager viewpager;

  /**
   * The order must match the call at the end of bind, where the root is passed both first and as
   * the fourth argument.
   */
  private CreaterFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLl,
      @NonNull DraggableImageView creativeSuggestionIv,
      @NonNull ConstraintLayout constraintLayout, @NonNull MagicIndicator magicIndicator,
      @NonNull EditText searchEt, @NonNull GridView searchSortGv,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.contentLl = contentLl;
    this.creativeSuggestionIv = creativeSuggestionIv;
    this.constraintLayout = constraintLayout;
    this.magicIndicator = magicIndicator;
    this.searchEt = searchEt;
    this.searchSortGv = searchSortGv;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreaterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreaterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_creater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreaterFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id before searching, so a break leaves id naming the first child not
    // found.
    missingId: {
      id = R.id.content_ll;
      LinearLayout contentLl = rootView.findViewById(id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.creative_suggestion_iv;
      DraggableImageView creativeSuggestionIv = rootView.findViewById(id);
      if (creativeSuggestionIv == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root was passed in non-null. id is not
      // updated here, so it still holds the creative_suggestion_iv id until the next lookup
      // overwrites it. If the root is not a ConstraintLayout, this cast throws before the
      // remaining ids are checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = rootView.findViewById(id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.search_et;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.search_sort_gv;
      GridView searchSortGv = rootView.findViewById(id);
      if (searchSortGv == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // rootView is cast a second time here and yields the same object as constraintLayout, so
      // getRoot() and that field are identical.
      return new CreaterFragmentBinding((ConstraintLayout) rootView, contentLl,
          creativeSuggestionIv, constraintLayout, magicIndicator, searchEt, searchSortGv, viewpager
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
