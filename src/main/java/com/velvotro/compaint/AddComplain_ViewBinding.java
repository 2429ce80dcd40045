/*
 * Connects AddComplain's layout to its fields and click handlers through ButterKnife's helpers,
 * and undoes that in unbind. The constructor looks each id up under a root view, casts it to the
 * field's type and stores it on the activity. Four views also get debounced click listeners that
 * call the matching activity method. Those four views are kept in this object's own fields, so
 * unbind can still detach their listeners after it has nulled the activity's fields. unbind may
 * run only once; a second call throws.
 */
package com.velvotro.compaint;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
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
import android.widget.Spinner;
import android.widget.TextView;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.NotificationCompat;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.Select;
import com.velvotro.R;
import com.velvotro.askPermission.PermissionHandler;
import com.velvotro.askPermission.Permissions;
import com.velvotro.network.RestCall;
import com.velvotro.network.RestClient;
import com.velvotro.networkResponce.ComplainCategoryResponce;
import com.velvotro.networkResponce.ComplainCategoryResponce.ComplainCategoryResult;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Binds the views and click handlers of AddComplain by resource id, and clears them again in unbind.
 */
public class AddComplain_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind, which is how a repeated unbind is detected.
   */
  private AddComplain target;

  /**
   * Each clickable view is held here as well as on the activity, because unbind clears the
   * activity's fields first and still needs these views to remove the listeners.
   */
  private View viewAddComplainImgBtPause;

  private View viewAddComplainImgBtRecord;

  private View viewAddComplainImgFileCancel;

  private View viewAddComplainLinaIvProfile;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups throw.
   */
  @UiThread
  public AddComplain_ViewBinding(AddComplain target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddComplain_ViewBinding(final AddComplain target, View source) {
    this.target = target;

    // Reused for the four clickable views. Each is looked up untyped first and cast afterwards, so
    // one lookup serves both the field and the listener.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent from the
    // layout or the view has another type. The quoted text only feeds that message.
    target.addComplainBtnComlainSave = Utils.findRequiredViewAsType(source, R.id.addComplainBtnComlainSave, "field 'addComplainBtnComlainSave'", Button.class);
    target.addComplainChronometer = Utils.findRequiredViewAsType(source, R.id.addComplainChronometer, "field 'addComplainChronometer'", Chronometer.class);
    target.addComplainEtcomplaindescription = Utils.findRequiredViewAsType(source, R.id.addComplainEtcomplaindescription, "field 'addComplainEtcomplaindescription'", EditText.class);
    target.addComplainEtcomplainname = Utils.findRequiredViewAsType(source, R.id.addComplainEtcomplainname, "field 'addComplainEtcomplainname'", EditText.class);
    // The description names both the field and the handler method, so a missing view is reported
    // against both.
    view = Utils.findRequiredView(source, R.id.addComplainImgBtPause, "field 'addComplainImgBtPause' and method 'addComplainImgBtPause'");
    target.addComplainImgBtPause = Utils.castView(view, R.id.addComplainImgBtPause, "field 'addComplainImgBtPause'", ImageView.class);
    viewAddComplainImgBtPause = view;
    view = Utils.findRequiredView(source, R.id.addComplainImgBtRecord, "field 'addComplainImgBtRecord' and method 'addComplainImgBtRecord'");
    target.addComplainImgBtRecord = Utils.castView(view, R.id.addComplainImgBtRecord, "field 'addComplainImgBtRecord'", ImageView.class);
    viewAddComplainImgBtRecord = view;
    view = Utils.findRequiredView(source, R.id.addComplainImgFileCancel, "field 'addComplainImgFileCancel' and method 'addComplainImgFileCancel'");
    target.addComplainImgFileCancel = Utils.castView(view, R.id.addComplainImgFileCancel, "field 'addComplainImgFileCancel'", ImageView.class);
    viewAddComplainImgFileCancel = view;
    target.addComplainLinFileData = Utils.findRequiredViewAsType(source, R.id.addComplainLinFileData, "field 'addComplainLinFileData'", LinearLayout.class);
    // Cast to the shape image view type the field declares, so a plain ImageView under this id
    // would fail the cast.
    view = Utils.findRequiredView(source, R.id.addComplainLinaIv_profile, "field 'addComplainLinaIv_profile' and method 'addComplainLinaIv_profile'");
    target.addComplainLinaIv_profile = Utils.castView(view, R.id.addComplainLinaIv_profile, "field 'addComplainLinaIv_profile'", PorterShapeImageView.class);
    viewAddComplainLinaIvProfile = view;
    target.addComplainLinaSpinnerComplaintCategory = Utils.findRequiredViewAsType(source, R.id.addComplainLinaSpinnerComplaintCategory, "field 'addComplainLinaSpinnerComplaintCategory'", Spinner.class);
    target.addComplainLinaddComplain = Utils.findRequiredViewAsType(source, R.id.addComplainLinaddComplain, "field 'addComplainLinaddComplain'", LinearLayout.class);
    target.addComplainPs_bar = Utils.findRequiredViewAsType(source, R.id.addComplainPs_bar, "field 'addComplainPs_bar'", ProgressBar.class);
    target.addComplainRelativelayourBtn = Utils.findRequiredViewAsType(source, R.id.addComplainRelativelayourBtn, "field 'addComplainRelativelayourBtn'", RelativeLayout.class);
    target.addComplainTvFileName = Utils.findRequiredViewAsType(source, R.id.addComplainTvFileName, "field 'addComplainTvFileName'", TextView.class);
    target.addComplainTvRecord = Utils.findRequiredViewAsType(source, R.id.addComplainTvRecord, "field 'addComplainTvRecord'", TextView.class);
    // Bound as a plain View, so any view type under this id is accepted.
    target.addComplainViewNewNotification = Utils.findRequiredViewAsType(source, R.id.addComplainViewNewNotification, "field 'addComplainViewNewNotification'", View.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    // Listeners are attached only after every lookup has succeeded, so a failed lookup leaves no
    // view wired. DebouncingOnClickListener sets a shared flag and posts a reset to the view. A
    // second tap on any debounced view before that reset runs is ignored, so a double tap calls
    // the handler once.
    viewAddComplainImgBtPause.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComplainImgBtPause();
      }
    });
    viewAddComplainImgBtRecord.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComplainImgBtRecord();
      }
    });
    viewAddComplainImgFileCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComplainImgFileCancel();
      }
    });
    viewAddComplainLinaIvProfile.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addComplainLinaIv_profile();
      }
    });
  }

  /**
   * Nulls the activity's bound fields and detaches the four listeners. After this the activity
   * must not use those fields.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddComplain target = this.target;
    // Guards against unbinding twice, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a later call throws even if this one stops partway through.
    this.target = null;

    target.addComplainBtnComlainSave = null;
    target.addComplainChronometer = null;
    target.addComplainEtcomplaindescription = null;
    target.addComplainEtcomplainname = null;
    target.addComplainImgBtPause = null;
    target.addComplainImgBtRecord = null;
    target.addComplainImgFileCancel = null;
    target.addComplainLinFileData = null;
    target.addComplainLinaIv_profile = null;
    target.addComplainLinaSpinnerComplaintCategory = null;
    target.addComplainLinaddComplain = null;
    target.addComplainPs_bar = null;
    target.addComplainRelativelayourBtn = null;
    target.addComplainTvFileName = null;
    target.addComplainTvRecord = null;
    target.addComplainViewNewNotification = null;
    target.toolBar = null;

    // Removing the listeners drops their references to the activity, so a view that outlives the
    // screen does not keep the activity alive.
    viewAddComplainImgBtPause.setOnClickListener(null);
    viewAddComplainImgBtPause = null;
    viewAddComplainImgBtRecord.setOnClickListener(null);
    viewAddComplainImgBtRecord = null;
    viewAddComplainImgFileCancel.setOnClickListener(null);
    viewAddComplainImgFileCancel = null;
    viewAddComplainLinaIvProfile.setOnClickListener(null);
    viewAddComplainLinaIvProfile = null;
  }
}
