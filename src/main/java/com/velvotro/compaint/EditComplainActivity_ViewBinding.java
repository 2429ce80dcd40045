/*
 * Looks up each view EditComplainActivity uses by resource id and assigns it to the activity's
 * fields. It also attaches debounced click handlers that call the activity's pause, record,
 * file-cancel and profile methods. The one-argument constructor binds against the window's decor
 * view. unbind nulls every field the constructor set and detaches the four listeners. It may run
 * only once, and a second call throws IllegalStateException.
 */
package com.velvotro.compaint;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.ComplainResponse;
import com.velvotro.utils.FincasysDialog;
import com.velvotro.utils.MyBounceInterpolator;
import com.velvotro.utils.PreferenceManager;
import com.velvotro.utils.Tools;
import com.velvotro.utils.VariableBag;
import io.paperdb.Paper;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * Binds the views and click handlers of EditComplainActivity by resource id, and clears them again in unbind.
 */
public class EditComplainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EditComplainActivity target;

  /**
   * The four clickable views are kept apart from the activity's fields so unbind can still detach
   * their listeners after those fields are nulled.
   */
  private View viewImgBtPause;

  private View viewImgBtRecord;

  private View viewImgFileCancel;

  private View viewIvProfile;

  @UiThread
  public EditComplainActivity_ViewBinding(EditComplainActivity target) {
    // Binds against the decor view, so the activity's content view must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditComplainActivity_ViewBinding(final EditComplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description names both the
    // field and the click method, so the error says which binding failed.
    view = Utils.findRequiredView(source, R.id.imgBtPause, "field 'imgBtPause' and method 'imgBtPause'");
    // castView throws, naming the field, if the view found is not an ImageView.
    target.imgBtPause = Utils.castView(view, R.id.imgBtPause, "field 'imgBtPause'", ImageView.class);
    viewImgBtPause = view;
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.main_ps = Utils.findRequiredViewAsType(source, R.id.main_ps, "field 'main_ps'", ProgressBar.class);
    // The field saveComplan is bound to the id BtnComlainSave; the two names differ, so both must
    // be kept in step here.
    target.saveComplan = Utils.findRequiredViewAsType(source, R.id.BtnComlainSave, "field 'saveComplan'", Button.class);
    target.et_reply_msg = Utils.findRequiredViewAsType(source, R.id.et_reply_msg, "field 'et_reply_msg'", EditText.class);
    target.tv_desc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tv_desc'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBtRecord, "field 'imgBtRecord' and method 'imgBtRecord'");
    target.imgBtRecord = Utils.castView(view, R.id.imgBtRecord, "field 'imgBtRecord'", ImageView.class);
    viewImgBtRecord = view;
    target.linaddComplain = Utils.findRequiredViewAsType(source, R.id.linaddComplain, "field 'linaddComplain'", LinearLayout.class);
    target.relativelayourBtn = Utils.findRequiredViewAsType(source, R.id.relativelayourBtn, "field 'relativelayourBtn'", RelativeLayout.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.chronometer, "field 'chronometer'", Chronometer.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tvRecord, "field 'tvRecord'", TextView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.linFileData = Utils.findRequiredViewAsType(source, R.id.linFileData, "field 'linFileData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgFileCancel, "field 'imgFileCancel' and method 'imgFileCancel'");
    target.imgFileCancel = Utils.castView(view, R.id.imgFileCancel, "field 'imgFileCancel'", ImageView.class);
    viewImgFileCancel = view;
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.ps_bar = Utils.findRequiredViewAsType(source, R.id.ps_bar, "field 'ps_bar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_profile, "field 'iv_profile' and method 'iv_profile'");
    target.iv_profile = Utils.castView(view, R.id.iv_profile, "field 'iv_profile'", ImageView.class);
    viewIvProfile = view;
    // viewNewNotification is bound as a plain View, so any view type with that id passes.
    target.viewNewNotification = Utils.findRequiredViewAsType(source, R.id.viewNewNotification, "field 'viewNewNotification'", View.class);
    // The last lookup; every view must be assigned before the click listeners below are attached
    // to the saved views.
    target.spinnerComplaintStatus = Utils.findRequiredViewAsType(source, R.id.spinnerComplaintStatus, "field 'spinnerComplaintStatus'", Spinner.class);
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click's
    // main-thread post has run, so a quick double tap calls imgBtPause once.
    viewImgBtPause.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBtPause();
      }
    });
    viewImgBtRecord.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgBtRecord();
      }
    });
    viewImgFileCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.imgFileCancel();
      }
    });
    viewIvProfile.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_profile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditComplainActivity target = this.target;
    // The first unbind sets target to null, so a second call stops here with an exception instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the binding's reference to the activity before clearing its fields through the local
    // copy.
    this.target = null;

    // Clears the same twenty fields the constructor assigned; a field bound above but not cleared
    // here would stay referenced after unbind.
    target.imgBtPause = null;
    target.toolBar = null;
    target.main_ps = null;
    target.saveComplan = null;
    target.et_reply_msg = null;
    target.tv_desc = null;
    target.tv_title = null;
    target.imgBtRecord = null;
    target.linaddComplain = null;
    target.relativelayourBtn = null;
    target.chronometer = null;
    target.tvRecord = null;
    target.tvFileName = null;
    target.linFileData = null;
    target.imgFileCancel = null;
    target.scroll = null;
    target.ps_bar = null;
    target.iv_profile = null;
    target.viewNewNotification = null;
    target.spinnerComplaintStatus = null;

    // Each listener is removed before the view reference is dropped, so the views stop holding the
    // anonymous classes, which capture the activity.
    viewImgBtPause.setOnClickListener(null);
    viewImgBtPause = null;
    viewImgBtRecord.setOnClickListener(null);
    viewImgBtRecord = null;
    viewImgFileCancel.setOnClickListener(null);
    viewImgFileCancel = null;
    viewIvProfile.setOnClickListener(null);
    viewIvProfile = null;
  }
}
