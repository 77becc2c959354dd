/*
 * Binds the storyboard-frame screen: two text inputs, a rounded frame image, two recycler lists, a
 * gradient save control and a role-setting label, under a LinearLayout root. The inflate overloads
 * create the tree and pass it to bind, which can also wrap an existing tree. bind checks seven
 * children in a fixed order. It builds the immutable binding only when all seven are found.
 * Otherwise it stops at the first gap and throws.
 */
package com.bl.twd.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bl.baseutils.widget.GradientView;
import com.bl.baseutils.widget.RoundImageView;
import com.bl.twd.R;

public final class StoryboardFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final EditText content;

  @NonNull
  public final EditText prompt;

  @NonNull
  public final RoundImageView frame;

  @NonNull
  public final RecyclerView leftList;

  @NonNull
  public final RecyclerView roleList;

  @NonNull
  public final GradientView save;

  @NonNull
  public final TextView roleSetting;

  private StoryboardFrameBinding(@NonNull LinearLayout root, @NonNull EditText content,
      @NonNull EditText prompt, @NonNull RoundImageView frame, @NonNull RecyclerView leftList,
      @NonNull RecyclerView roleList, @NonNull GradientView save,
      @NonNull TextView roleSetting) {
    this.root = root;
    this.content = content;
    this.prompt = prompt;
    this.frame = frame;
    this.leftList = leftList;
    this.roleList = roleList;
    this.save = save;
    this.roleSetting = roleSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static StoryboardFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoryboardFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets a non-null parent supply layout params without
    // adding the root. The explicit addView below then attaches only on request.
    View root = inflater.inflate(R.layout.activity_storyboard_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoryboardFrameBinding bind(@NonNull View rootView) {
    // Report the first required view that is missing.
    int id;
    // id always holds the ID being searched, so the break carries the first failure out of the
    // block. For example, if left_rv is missing, the lookups for role_rv, save_tv and
    // tv_role_setting never run and left_rv is reported.
    missingId: {
      id = R.id.et_content;
      EditText content = rootView.findViewById(R.id.et_content);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_prompt;
      EditText prompt = rootView.findViewById(R.id.et_prompt);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.frame_riv;
      // The lookup result is cast to the declared type. RoundImageView and GradientView from the
      // base widgets must match the views in the layout, or ClassCastException is thrown.
      RoundImageView frame = rootView.findViewById(R.id.frame_riv);
      if (frame == null) {
        break missingId;
      }

      id = R.id.left_rv;
      RecyclerView leftList = rootView.findViewById(R.id.left_rv);
      if (leftList == null) {
        break missingId;
      }

      id = R.id.role_rv;
      RecyclerView roleList = rootView.findViewById(R.id.role_rv);
      if (roleList == null) {
        break missingId;
      }

      id = R.id.save_tv;
      GradientView save = rootView.findViewById(R.id.save_tv);
      if (save == null) {
        break missingId;
      }

      id = R.id.tv_role_setting;
      TextView roleSetting = rootView.findViewById(R.id.tv_role_setting);
      if (roleSetting == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order. Swapping content and
      // prompt, both EditTexts, would still compile yet bind them wrongly.
      return new StoryboardFrameBinding((LinearLayout) rootView, content, prompt, frame, leftList,
          roleList, save, roleSetting);
    }
    // This is reached only through a break; the resolved name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
