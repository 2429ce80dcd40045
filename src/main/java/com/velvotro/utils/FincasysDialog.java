package com.velvotro.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.velvotro.R;
import android.view.ViewGroup;

/**
 * The app's alert: a title, a text, an optional image and up to two buttons. The type (0 normal, 1 error, 2 success,
 * 3 warning, 4 custom image, 5 progress) picks the colour of its mark.
 */
public class FincasysDialog extends AppCompatDialog {
    public static final int NORMAL_TYPE = 0;
    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;

    public interface FincasysDialogListener {
        void onClick(FincasysDialog fincasysDialog);
    }

    private int alertType;
    private String titleText;
    private String contentText;
    private String cancelText;
    private String confirmText;
    private boolean showCancel;
    private Drawable customImage;
    private FincasysDialogListener cancelClickListener;
    private FincasysDialogListener confirmClickListener;
    private TextView tvTitle;
    private TextView tvContent;
    private Button btnCancel;
    private Button btnConfirm;
    private ImageView ivImage;

    public FincasysDialog(Context context, int alertType) {
        super(context);
        this.alertType = alertType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fincasys);
        tvTitle = findViewById(R.id.tvDialogTitle);
        tvContent = findViewById(R.id.tvDialogContent);
        btnCancel = findViewById(R.id.btnDialogCancel);
        btnConfirm = findViewById(R.id.btnDialogConfirm);
        ivImage = findViewById(R.id.ivDialogImage);
        btnCancel.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
        btnConfirm.setOnClickListener(v -> {
            if (confirmClickListener != null) {
                confirmClickListener.onClick(this);
            } else {
                dismiss();
            }
        });
        refresh();
    }

    private void refresh() {
        if (tvTitle == null) {
            return;
        }
        tvTitle.setText(titleText);
        tvTitle.setVisibility(titleText == null ? View.GONE : View.VISIBLE);
        tvContent.setText(contentText);
        tvContent.setVisibility(contentText == null ? View.GONE : View.VISIBLE);
        if (cancelText != null) {
            btnCancel.setText(cancelText);
        }
        if (confirmText != null) {
            btnConfirm.setText(confirmText);
        }
        btnCancel.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        btnConfirm.setVisibility(hideConfirm ? View.GONE : View.VISIBLE);
        int[] marks = {R.color.dialogNormal, R.color.dialogError, R.color.dialogSuccess, R.color.dialogWarning,
                R.color.dialogNormal, R.color.dialogNormal};
        if (alertType == CUSTOM_IMAGE_TYPE && customImage != null) {
            ivImage.setImageDrawable(customImage);
        } else {
            ivImage.setImageResource(marks[Math.max(0, Math.min(alertType, marks.length - 1))]);
        }
    }

    public FincasysDialog setTitleText(String text) {
        titleText = text;
        refresh();
        return this;
    }

    public FincasysDialog setContentText(String text) {
        contentText = text;
        refresh();
        return this;
    }

    public FincasysDialog setCancelText(String text) {
        cancelText = text;
        showCancel = text != null;
        refresh();
        return this;
    }

    public FincasysDialog setConfirmText(String text) {
        confirmText = text;
        refresh();
        return this;
    }

    public FincasysDialog showCancelButton(boolean show) {
        showCancel = show;
        refresh();
        return this;
    }

    public FincasysDialog setCustomImage(Drawable drawable) {
        customImage = drawable;
        refresh();
        return this;
    }

    public FincasysDialog setCancelClickListener(FincasysDialogListener listener) {
        cancelClickListener = listener;
        return this;
    }

    public FincasysDialog setConfirmClickListener(FincasysDialogListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public void changeAlertType(int alertType) {
        this.alertType = alertType;
        refresh();
    }

    public void dismissWithAnimation() {
        dismiss();
    }

    private String neutralText;
    private boolean showNeutral;
    private FincasysDialogListener neutralClickListener;

    public FincasysDialog setNeutralText(String text) {
        neutralText = text;
        return this;
    }

    public FincasysDialog showNeutralButton(boolean show) {
        showNeutral = show;
        return this;
    }

    public FincasysDialog setNeutralClickListener(FincasysDialogListener listener) {
        neutralClickListener = listener;
        return this;
    }

    /**
     * A third button between cancel and confirm, when one was asked for.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (showNeutral && findViewById(R.id.btnDialogNeutral) == null) {
            Button btnNeutral = new Button(getContext());
            btnNeutral.setId(R.id.btnDialogNeutral);
            btnNeutral.setText(neutralText);
            btnNeutral.setOnClickListener(v -> {
                if (neutralClickListener != null) {
                    neutralClickListener.onClick(this);
                } else {
                    dismiss();
                }
            });
            ((ViewGroup) btnConfirm.getParent()).addView(btnNeutral, 1);
        }
    }

    public FincasysDialog hideCancelButton(boolean hide) {
        return showCancelButton(!hide);
    }

    public FincasysDialog setCustomImage(int drawable) {
        return setCustomImage(androidx.core.content.ContextCompat.getDrawable(getContext(), drawable));
    }

    /**
     * Hides the confirm button (true) or shows it (false).
     */
    public FincasysDialog hideConfirmButton(boolean hide) {
        hideConfirm = hide;
        refresh();
        return this;
    }

    private boolean hideConfirm;
}
