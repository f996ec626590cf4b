/*
 * Wraps the fragment_instagram_url layout in typed fields, including a nested binding for an
 * included create-and-paste layout. inflate creates the tree and calls bind, which resolves seven
 * IDs in order. The view for the included layout is not stored directly: it is handed to
 * LayoutCreateAndPasteBinding.bind, and that result becomes a field. If any ID has no view, the
 * remaining steps are skipped and a NullPointerException names that ID.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class FragmentInstagramUrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCreateInstagramUrl;

  @NonNull
  public final ImageView ivCreateInstagramUrlClear;

  @NonNull
  public final ImageView ivCreateInstagramUrlIcon;

  @NonNull
  public final LinearLayout llCreateInstagramUrl;

  /**
   * This field holds a LayoutCreateAndPasteBinding instead of the raw included View, so callers
   * reach the included layout's views through that binding's own fields.
   */
  @NonNull
  public final LayoutCreateAndPasteBinding llCreateInstagramUrlCreateAndPaste;

  @NonNull
  public final TextView tvCreateInstagramUrl;

  @NonNull
  public final TextView tvCreateInstagramUrlInputCount;

  private FragmentInstagramUrlBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCreateInstagramUrl, @NonNull ImageView ivCreateInstagramUrlClear,
      @NonNull ImageView ivCreateInstagramUrlIcon, @NonNull LinearLayout llCreateInstagramUrl,
      @NonNull LayoutCreateAndPasteBinding llCreateInstagramUrlCreateAndPaste,
      @NonNull TextView tvCreateInstagramUrl, @NonNull TextView tvCreateInstagramUrlInputCount) {
    this.rootView = rootView;
    this.etCreateInstagramUrl = etCreateInstagramUrl;
    this.ivCreateInstagramUrlClear = ivCreateInstagramUrlClear;
    this.ivCreateInstagramUrlIcon = ivCreateInstagramUrlIcon;
    this.llCreateInstagramUrl = llCreateInstagramUrl;
    this.llCreateInstagramUrlCreateAndPaste = llCreateInstagramUrlCreateAndPaste;
    this.tvCreateInstagramUrl = tvCreateInstagramUrl;
    this.tvCreateInstagramUrlInputCount = tvCreateInstagramUrlInputCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstagramUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstagramUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. Attaching, when asked for,
    // happens by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_instagram_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Apart from the nested bind, every lookup stores a view or breaks. The root must be a
   * LinearLayout, or the cast at the return throws.
   */
  @NonNull
  public static FragmentInstagramUrlBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.et_create_instagram_url;
      EditText etCreateInstagramUrl = ViewBindings.findChildViewById(rootView, id);
      if (etCreateInstagramUrl == null) {
        break missingId;
      }

      id = R.id.iv_create_instagram_url_clear;
      ImageView ivCreateInstagramUrlClear = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateInstagramUrlClear == null) {
        break missingId;
      }

      id = R.id.iv_create_instagram_url_icon;
      ImageView ivCreateInstagramUrlIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateInstagramUrlIcon == null) {
        break missingId;
      }

      id = R.id.ll_create_instagram_url;
      LinearLayout llCreateInstagramUrl = ViewBindings.findChildViewById(rootView, id);
      if (llCreateInstagramUrl == null) {
        break missingId;
      }

      id = R.id.ll_create_instagram_url_create_and_paste;
      // The view is looked up as a plain View, because it is only passed on to the nested
      // binding's bind.
      View llCreateInstagramUrlCreateAndPaste = ViewBindings.findChildViewById(rootView, id);
      if (llCreateInstagramUrlCreateAndPaste == null) {
        break missingId;
      }
      // The nested bind runs before the last two lookups. If tv_create_instagram_url is then
      // absent, this nested binding is dropped and the exception below still names the outer ID.
      LayoutCreateAndPasteBinding binding_llCreateInstagramUrlCreateAndPaste = LayoutCreateAndPasteBinding.bind(llCreateInstagramUrlCreateAndPaste);

      id = R.id.tv_create_instagram_url;
      TextView tvCreateInstagramUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateInstagramUrl == null) {
        break missingId;
      }

      // Example: if only tv_create_instagram_url_input_count is absent, the six lookups and the
      // nested bind succeed. id ends as R.id.tv_create_instagram_url_input_count, and that
      // resource name appears in the message.
      id = R.id.tv_create_instagram_url_input_count;
      TextView tvCreateInstagramUrlInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateInstagramUrlInputCount == null) {
        break missingId;
      }

      return new FragmentInstagramUrlBinding((LinearLayout) rootView, etCreateInstagramUrl,
          ivCreateInstagramUrlClear, ivCreateInstagramUrlIcon, llCreateInstagramUrl,
          binding_llCreateInstagramUrlCreateAndPaste, tvCreateInstagramUrl,
          tvCreateInstagramUrlInputCount);
    }
    // The name comes from the ID held in id at the break, which is always the first lookup in
    // order that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
