/*
 * Looks up MyClassifiedFragment's views inside the given root view, stores them in the fragment's
 * fields and wires the close icon to the fragment's imgClose method. unbind clears those fields
 * and the close icon's listener. It must be called exactly once, because a second call throws.
 */
package com.velvotro.classified.fragment;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.velvotro.R;
import com.velvotro.classified.Model.ExampleItem;
import com.velvotro.classified.activity.AddMyClassifiedActivity;
import com.velvotro.classified.activity.MyClassifiedDetailsActivity;
import com.velvotro.classified.adapter.MyClassFiedAdapter;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.CommonResponse;
import com.velvotro.networkResponce.MyClassifiedItemsResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import java.util.ArrayList;
import org.jetbrains.annotations.NotNull;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds the views and click handlers of MyClassifiedFragment by resource id, and clears them again in unbind.
 */
public class MyClassifiedFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null.
   */
  private MyClassifiedFragment target;

  /**
   * The close icon is kept separately so its listener can be removed after the fragment's fields
   * are cleared.
   */
  private View viewImgClose;

  /**
   * source should be the fragment's inflated root. Every id below must exist in it, or the lookup
   * throws IllegalStateException naming the field.
   */
  @UiThread
  public MyClassifiedFragment_ViewBinding(final MyClassifiedFragment target, View source) {
    this.target = target;

    View view;
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.linLayNoData = Utils.findRequiredViewAsType(source, R.id.linLayNoData, "field 'linLayNoData'", LinearLayout.class);
    target.recy_classified = Utils.findRequiredViewAsType(source, R.id.recy_classified, "field 'recy_classified'", RecyclerView.class);
    target.ps_classified = Utils.findRequiredViewAsType(source, R.id.ps_classified, "field 'ps_classified'", ProgressBar.class);
    // The close icon is looked up once and used both for the field and for the click listener,
    // which is why view still holds it further down.
    view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose' and method 'imgClose'");
    target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
    viewImgClose = view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.rel_root = Utils.findRequiredViewAsType(source, R.id.rel_root, "field 'rel_root'", RelativeLayout.class);
    target.relativeSearchCart = Utils.findRequiredViewAsType(source, R.id.relativeSearchCart, "field 'relativeSearchCart'", RelativeLayout.class);
    target.Swipe = Utils.findRequiredViewAsType(source, R.id.Swipe, "field 'Swipe'", SwipeRefreshLayout.class);
    // view still refers to imgClose here, since no later lookup reassigns it; a findRequiredView
    // call placed in between would attach this listener to the wrong view. The debouncing listener
    // ignores a second tap until the main thread has moved on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassifiedFragment target = this.target;
    // this.target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.tv_no_data = null;
    target.linLayNoData = null;
    target.recy_classified = null;
    target.ps_classified = null;
    target.imgClose = null;
    target.etSearch = null;
    target.rel_root = null;
    target.relativeSearchCart = null;
    target.Swipe = null;

    // The listener captures the fragment, so it is removed before the reference is dropped; this
    // keeps the view from holding on to the fragment.
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
  }
}
