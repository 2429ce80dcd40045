/*
 * Looks up AddMyClassifiedActivity's views by resource id and stores them in the activity's
 * fields. It also wires the four photo slots and the four delete icons to the activity's methods
 * through ButterKnife's debouncing click listener. The views that carry a listener are kept in
 * this object's own fields as well, so unbind can detach each listener after the activity's fields
 * are cleared. Construct it once per inflated layout and call unbind exactly once; a second call
 * throws.
 */
package com.velvotro.classified.activity;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.velvotro.R;
import com.velvotro.activity.ClickImageActivity;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.ClassiFiedResponse;
import com.velvotro.networkResponce.ClassiFiedSubcategoryResponse;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.MyClassifiedItemsResponse;
import com.velvotro.utils.OnSingleClickListener;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Binds the views and click handlers of AddMyClassifiedActivity by resource id, and clears them again in unbind.
 */
public class AddMyClassifiedActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private AddMyClassifiedActivity target;

  /**
   * Each view* field holds a view that received a click listener here, kept so unbind can remove
   * that listener even after the activity's own fields are nulled.
   */
  private View viewImgAdd1;

  private View viewImgAdd2;

  private View viewImgAdd3;

  private View viewImgAdd4;

  private View viewIvDelete1;

  private View viewIvDelete2;

  private View viewIvDelete3;

  private View viewIvDelete4;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * layout; this only works after setContentView, or every lookup below fails.
   */
  @UiThread
  public AddMyClassifiedActivity_ViewBinding(AddMyClassifiedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMyClassifiedActivity_ViewBinding(final AddMyClassifiedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing from the layout or the view
    // is not of the requested type; the quoted text only names the field or method in that
    // message.
    target.addDescClassified = Utils.findRequiredViewAsType(source, R.id.addDescClassified, "field 'addDescClassified'", TextView.class);
    target.btnAddClassified = Utils.findRequiredViewAsType(source, R.id.btnAddClassified, "field 'btnAddClassified'", Button.class);
    target.classified_mention = Utils.findRequiredViewAsType(source, R.id.classified_mention, "field 'classified_mention'", TextView.class);
    target.etExpectedPrice = Utils.findRequiredViewAsType(source, R.id.etExpectedPrice, "field 'etExpectedPrice'", EditText.class);
    target.etclassifiedFeatures = Utils.findRequiredViewAsType(source, R.id.etclassifiedFeatures, "field 'etclassifiedFeatures'", EditText.class);
    target.etclassifiedbrand = Utils.findRequiredViewAsType(source, R.id.etclassifiedbrand, "field 'etclassifiedbrand'", EditText.class);
    target.etclassifieddescription = Utils.findRequiredViewAsType(source, R.id.etclassifieddescription, "field 'etclassifieddescription'", EditText.class);
    target.etclassifiedtitle = Utils.findRequiredViewAsType(source, R.id.etclassifiedtitle, "field 'etclassifiedtitle'", EditText.class);
    // A view with both a field and a click method is found once and cast separately, so the same
    // instance feeds the field and the listener attached further down.
    view = Utils.findRequiredView(source, R.id.imgAdd1, "field 'imgAdd1' and method 'imgAddPhotos'");
    target.imgAdd1 = Utils.castView(view, R.id.imgAdd1, "field 'imgAdd1'", ImageView.class);
    viewImgAdd1 = view;
    view = Utils.findRequiredView(source, R.id.imgAdd2, "field 'imgAdd2' and method 'imgAddPhotos1'");
    target.imgAdd2 = Utils.castView(view, R.id.imgAdd2, "field 'imgAdd2'", ImageView.class);
    viewImgAdd2 = view;
    view = Utils.findRequiredView(source, R.id.imgAdd3, "field 'imgAdd3' and method 'imgAddPhotos2'");
    target.imgAdd3 = Utils.castView(view, R.id.imgAdd3, "field 'imgAdd3'", ImageView.class);
    viewImgAdd3 = view;
    view = Utils.findRequiredView(source, R.id.imgAdd4, "field 'imgAdd4' and method 'imgAddPhotos3'");
    target.imgAdd4 = Utils.castView(view, R.id.imgAdd4, "field 'imgAdd4'", ImageView.class);
    viewImgAdd4 = view;
    // The first three delete icons are bound here as fields only. They are found again below for
    // their click handlers, and both lookups return the same view instance.
    target.iv_delete1 = Utils.findRequiredViewAsType(source, R.id.iv_delete1, "field 'iv_delete1'", ImageView.class);
    target.iv_delete2 = Utils.findRequiredViewAsType(source, R.id.iv_delete2, "field 'iv_delete2'", ImageView.class);
    target.iv_delete3 = Utils.findRequiredViewAsType(source, R.id.iv_delete3, "field 'iv_delete3'", ImageView.class);
    // iv_delete4, unlike the other three delete icons, is found once for both its field and its
    // click method.
    view = Utils.findRequiredView(source, R.id.iv_delete4, "field 'iv_delete4' and method 'iv_delete4'");
    target.iv_delete4 = Utils.castView(view, R.id.iv_delete4, "field 'iv_delete4'", ImageView.class);
    viewIvDelete4 = view;
    target.lin_add_photo = Utils.findRequiredViewAsType(source, R.id.lin_add_photo, "field 'lin_add_photo'", LinearLayout.class);
    target.rb_new = Utils.findRequiredViewAsType(source, R.id.rb_new, "field 'rb_new'", RadioButton.class);
    target.rb_old = Utils.findRequiredViewAsType(source, R.id.rb_old, "field 'rb_old'", RadioButton.class);
    target.sip_year = Utils.findRequiredViewAsType(source, R.id.sip_year, "field 'sip_year'", Spinner.class);
    target.spinnerCategory = Utils.findRequiredViewAsType(source, R.id.spinnerCategory, "field 'spinnerCategory'", Spinner.class);
    target.spinnerSubCategory = Utils.findRequiredViewAsType(source, R.id.spinnerSubCategory, "field 'spinnerSubCategory'", Spinner.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.tvClassifiedCondition = Utils.findRequiredViewAsType(source, R.id.tvClassifiedCondition, "field 'tvClassifiedCondition'", TextView.class);
    target.tvClassifiedPurchaseYear = Utils.findRequiredViewAsType(source, R.id.tvClassifiedPurchaseYear, "field 'tvClassifiedPurchaseYear'", TextView.class);
    // The debouncing listener ignores further clicks until the main thread has moved on, so a fast
    // double tap calls imgAddPhotos only once.
    viewImgAdd1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgAddPhotos();
      }
    });
    // Slot two maps to imgAddPhotos1, slot three to imgAddPhotos2 and slot four to imgAddPhotos3;
    // each method's index is one below its slot number.
    viewImgAdd2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgAddPhotos1();
      }
    });
    viewImgAdd3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgAddPhotos2();
      }
    });
    viewImgAdd4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgAddPhotos3();
      }
    });
    // This second lookup of iv_delete1 returns the view already stored in target.iv_delete1;
    // keeping it in viewIvDelete1 lets unbind clear its listener.
    view = Utils.findRequiredView(source, R.id.iv_delete1, "method 'iv_delete1'");
    viewIvDelete1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete2, "method 'iv_delete2'");
    viewIvDelete2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete2();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete3, "method 'iv_delete3'");
    viewIvDelete3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete3();
      }
    });
    // Reuses the view found for the iv_delete4 field instead of looking it up again.
    view = viewIvDelete4;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_delete4();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first because this.target is cleared before the fields, which makes any
    // later unbind call throw.
    AddMyClassifiedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the views; code that touches them
    // after unbind gets null.
    target.addDescClassified = null;
    target.btnAddClassified = null;
    target.classified_mention = null;
    target.etExpectedPrice = null;
    target.etclassifiedFeatures = null;
    target.etclassifiedbrand = null;
    target.etclassifieddescription = null;
    target.etclassifiedtitle = null;
    target.imgAdd1 = null;
    target.imgAdd2 = null;
    target.imgAdd3 = null;
    target.imgAdd4 = null;
    target.iv_delete1 = null;
    target.iv_delete2 = null;
    target.iv_delete3 = null;
    target.iv_delete4 = null;
    target.lin_add_photo = null;
    target.rb_new = null;
    target.rb_old = null;
    target.sip_year = null;
    target.spinnerCategory = null;
    target.spinnerSubCategory = null;
    target.toolBar = null;
    target.tvClassifiedCondition = null;
    target.tvClassifiedPurchaseYear = null;

    // Each listener captures target, so it is detached before the reference is dropped; otherwise
    // the views would keep the activity reachable.
    viewImgAdd1.setOnClickListener(null);
    viewImgAdd1 = null;
    viewImgAdd2.setOnClickListener(null);
    viewImgAdd2 = null;
    viewImgAdd3.setOnClickListener(null);
    viewImgAdd3 = null;
    viewImgAdd4.setOnClickListener(null);
    viewImgAdd4 = null;
    viewIvDelete1.setOnClickListener(null);
    viewIvDelete1 = null;
    viewIvDelete2.setOnClickListener(null);
    viewIvDelete2 = null;
    viewIvDelete3.setOnClickListener(null);
    viewIvDelete3 = null;
    viewIvDelete4.setOnClickListener(null);
    viewIvDelete4 = null;
  }
}
