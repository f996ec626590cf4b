/*
 * Wraps the book-and-product result layout, whose root is a LinearLayout, and resolves 25 of its
 * child views into typed fields. These cover two groups of option rows, two Lottie animations, an
 * image, four text fields, two divider views, a WebView and three included sub-layouts, each of
 * which is exposed as its own binding object. Both inflate overloads end in bind. bind runs the
 * lookups in a fixed order and throws, naming the first missing id, so an instance exists only
 * when every view was found. Callers reach the views through the public final fields and give
 * getRoot to the screen.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

public final class ActivityBookAndProductResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBookAndProductResult;

  /**
   * Included layout, held as its own binding instead of the raw view so that its inner views are
   * reached through this field.
   */
  @NonNull
  public final LayoutResultTitleBinding clBookAndProductTitle;

  @NonNull
  public final ConstraintLayout clCodeResult;

  /**
   * Also an included layout kept as its binding; the raw include root is not stored anywhere.
   */
  @NonNull
  public final LayoutViewCodeAndCopyBinding clTextResultViewCodeAndCopy;

  @NonNull
  public final ImageView ivBookAndProductImage;

  @NonNull
  public final LottieAnimationView lavBook;

  @NonNull
  public final LottieAnimationView lavProduct;

  @NonNull
  public final LinearLayout llBookAmazon;

  @NonNull
  public final LinearLayout llBookEbay;

  @NonNull
  public final LinearLayout llBookGoogleBook;

  @NonNull
  public final LinearLayout llBookGoogleSearch;

  @NonNull
  public final LinearLayout llBookResultOption;

  @NonNull
  public final LinearLayout llProductAmazon;

  @NonNull
  public final LinearLayout llProductEbay;

  @NonNull
  public final LinearLayout llProductGoogleSearch;

  @NonNull
  public final LinearLayout llProductResultOption;

  @NonNull
  public final LinearLayout llProductWalmart;

  /**
   * The third included layout, stored the same way as its binding object.
   */
  @NonNull
  public final LayoutResultInnerPromoteBinding rlBookAndProductInnerAds;

  @NonNull
  public final TextView tvBookAndProductAuthor;

  @NonNull
  public final TextView tvBookAndProductCode;

  @NonNull
  public final TextView tvBookAndProductName;

  @NonNull
  public final TextView tvBookAndProductPrice;

  /**
   * Held as plain View because only the id matters here, not any widget type.
   */
  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final WebView wvAmazon;

  /**
   * Only bind calls this, once every lookup and nested bind has returned, so no field is ever
   * null.
   */
  private ActivityBookAndProductResultBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBookAndProductResult,
      @NonNull LayoutResultTitleBinding clBookAndProductTitle,
      @NonNull ConstraintLayout clCodeResult,
      @NonNull LayoutViewCodeAndCopyBinding clTextResultViewCodeAndCopy,
      @NonNull ImageView ivBookAndProductImage, @NonNull LottieAnimationView lavBook,
      @NonNull LottieAnimationView lavProduct, @NonNull LinearLayout llBookAmazon,
      @NonNull LinearLayout llBookEbay, @NonNull LinearLayout llBookGoogleBook,
      @NonNull LinearLayout llBookGoogleSearch, @NonNull LinearLayout llBookResultOption,
      @NonNull LinearLayout llProductAmazon, @NonNull LinearLayout llProductEbay,
      @NonNull LinearLayout llProductGoogleSearch, @NonNull LinearLayout llProductResultOption,
      @NonNull LinearLayout llProductWalmart,
      @NonNull LayoutResultInnerPromoteBinding rlBookAndProductInnerAds,
      @NonNull TextView tvBookAndProductAuthor, @NonNull TextView tvBookAndProductCode,
      @NonNull TextView tvBookAndProductName, @NonNull TextView tvBookAndProductPrice,
      @NonNull View viewLine1, @NonNull View viewLine2, @NonNull WebView wvAmazon) {
    this.rootView = rootView;
    this.clBookAndProductResult = clBookAndProductResult;
    this.clBookAndProductTitle = clBookAndProductTitle;
    this.clCodeResult = clCodeResult;
    this.clTextResultViewCodeAndCopy = clTextResultViewCodeAndCopy;
    this.ivBookAndProductImage = ivBookAndProductImage;
    this.lavBook = lavBook;
    this.lavProduct = lavProduct;
    this.llBookAmazon = llBookAmazon;
    this.llBookEbay = llBookEbay;
    this.llBookGoogleBook = llBookGoogleBook;
    this.llBookGoogleSearch = llBookGoogleSearch;
    this.llBookResultOption = llBookResultOption;
    this.llProductAmazon = llProductAmazon;
    this.llProductEbay = llProductEbay;
    this.llProductGoogleSearch = llProductGoogleSearch;
    this.llProductResultOption = llProductResultOption;
    this.llProductWalmart = llProductWalmart;
    this.rlBookAndProductInnerAds = rlBookAndProductInnerAds;
    this.tvBookAndProductAuthor = tvBookAndProductAuthor;
    this.tvBookAndProductCode = tvBookAndProductCode;
    this.tvBookAndProductName = tvBookAndProductName;
    this.tvBookAndProductPrice = tvBookAndProductPrice;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
    this.wvAmazon = wvAmazon;
  }

  /**
   * Typed as LinearLayout, narrower than the View that ViewBinding declares, so callers get the
   * layout type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookAndProductResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookAndProductResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching by hand keeps root as the inflated layout; inflating with attach
    // set to true would return the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_book_and_product_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches beneath rootView by id. The order of lookups fixes which id is reported
   * when several are missing.
   */
  @NonNull
  public static ActivityBookAndProductResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any step skips the constructor and lands on the error path after the block.
    missingId: {
      id = R.id.cl_book_and_product_result;
      ConstraintLayout clBookAndProductResult = ViewBindings.findChildViewById(rootView, id);
      if (clBookAndProductResult == null) {
        break missingId;
      }

      // The include is found as a plain View by its include id, and only then wrapped.
      id = R.id.cl_book_and_product_title;
      View clBookAndProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (clBookAndProductTitle == null) {
        break missingId;
      }
      // This runs only after the null check above, so the nested bind never receives null. It runs
      // before the later lookups, so it is called even if a view further down turns out to be
      // missing.
      LayoutResultTitleBinding binding_clBookAndProductTitle = LayoutResultTitleBinding.bind(clBookAndProductTitle);

      id = R.id.cl_code_result;
      ConstraintLayout clCodeResult = ViewBindings.findChildViewById(rootView, id);
      if (clCodeResult == null) {
        break missingId;
      }

      // Second included layout, found and wrapped in the same way as the title.
      id = R.id.cl_text_result_view_code_and_copy;
      View clTextResultViewCodeAndCopy = ViewBindings.findChildViewById(rootView, id);
      if (clTextResultViewCodeAndCopy == null) {
        break missingId;
      }
      LayoutViewCodeAndCopyBinding binding_clTextResultViewCodeAndCopy = LayoutViewCodeAndCopyBinding.bind(clTextResultViewCodeAndCopy);

      id = R.id.iv_book_and_product_image;
      ImageView ivBookAndProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBookAndProductImage == null) {
        break missingId;
      }

      id = R.id.lav_book;
      LottieAnimationView lavBook = ViewBindings.findChildViewById(rootView, id);
      if (lavBook == null) {
        break missingId;
      }

      id = R.id.lav_product;
      LottieAnimationView lavProduct = ViewBindings.findChildViewById(rootView, id);
      if (lavProduct == null) {
        break missingId;
      }

      id = R.id.ll_book_amazon;
      LinearLayout llBookAmazon = ViewBindings.findChildViewById(rootView, id);
      if (llBookAmazon == null) {
        break missingId;
      }

      id = R.id.ll_book_ebay;
      LinearLayout llBookEbay = ViewBindings.findChildViewById(rootView, id);
      if (llBookEbay == null) {
        break missingId;
      }

      id = R.id.ll_book_google_book;
      LinearLayout llBookGoogleBook = ViewBindings.findChildViewById(rootView, id);
      if (llBookGoogleBook == null) {
        break missingId;
      }

      id = R.id.ll_book_google_search;
      LinearLayout llBookGoogleSearch = ViewBindings.findChildViewById(rootView, id);
      if (llBookGoogleSearch == null) {
        break missingId;
      }

      // The book and product option groups are separate containers, and both are looked up here.
      id = R.id.ll_book_result_option;
      LinearLayout llBookResultOption = ViewBindings.findChildViewById(rootView, id);
      if (llBookResultOption == null) {
        break missingId;
      }

      id = R.id.ll_product_amazon;
      LinearLayout llProductAmazon = ViewBindings.findChildViewById(rootView, id);
      if (llProductAmazon == null) {
        break missingId;
      }

      id = R.id.ll_product_ebay;
      LinearLayout llProductEbay = ViewBindings.findChildViewById(rootView, id);
      if (llProductEbay == null) {
        break missingId;
      }

      id = R.id.ll_product_google_search;
      LinearLayout llProductGoogleSearch = ViewBindings.findChildViewById(rootView, id);
      if (llProductGoogleSearch == null) {
        break missingId;
      }

      id = R.id.ll_product_result_option;
      LinearLayout llProductResultOption = ViewBindings.findChildViewById(rootView, id);
      if (llProductResultOption == null) {
        break missingId;
      }

      id = R.id.ll_product_walmart;
      LinearLayout llProductWalmart = ViewBindings.findChildViewById(rootView, id);
      if (llProductWalmart == null) {
        break missingId;
      }

      // Third included layout; its lookup failing breaks out before the nested bind.
      id = R.id.rl_book_and_product_inner_ads;
      View rlBookAndProductInnerAds = ViewBindings.findChildViewById(rootView, id);
      if (rlBookAndProductInnerAds == null) {
        break missingId;
      }
      LayoutResultInnerPromoteBinding binding_rlBookAndProductInnerAds = LayoutResultInnerPromoteBinding.bind(rlBookAndProductInnerAds);

      id = R.id.tv_book_and_product_author;
      TextView tvBookAndProductAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAndProductAuthor == null) {
        break missingId;
      }

      id = R.id.tv_book_and_product_code;
      TextView tvBookAndProductCode = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAndProductCode == null) {
        break missingId;
      }

      id = R.id.tv_book_and_product_name;
      TextView tvBookAndProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAndProductName == null) {
        break missingId;
      }

      id = R.id.tv_book_and_product_price;
      TextView tvBookAndProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAndProductPrice == null) {
        break missingId;
      }

      // A plain View lookup accepts whatever view carries this id.
      id = R.id.view_line1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The last lookup. Getting past it means all 25 views exist under rootView.
      id = R.id.wv_amazon;
      WebView wvAmazon = ViewBindings.findChildViewById(rootView, id);
      if (wvAmazon == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException. The three nested
      // bindings are passed in place of their raw include views.
      return new ActivityBookAndProductResultBinding((LinearLayout) rootView,
          clBookAndProductResult, binding_clBookAndProductTitle, clCodeResult,
          binding_clTextResultViewCodeAndCopy, ivBookAndProductImage, lavBook, lavProduct,
          llBookAmazon, llBookEbay, llBookGoogleBook, llBookGoogleSearch, llBookResultOption,
          llProductAmazon, llProductEbay, llProductGoogleSearch, llProductResultOption,
          llProductWalmart, binding_rlBookAndProductInnerAds, tvBookAndProductAuthor,
          tvBookAndProductCode, tvBookAndProductName, tvBookAndProductPrice, viewLine1, viewLine2,
          wvAmazon);
    }
    // id holds the failed lookup. For example, if ll_product_walmart were absent, the message
    // would name that resource, and the lookups from rl_book_and_product_inner_ads through
    // wv_amazon would not run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
