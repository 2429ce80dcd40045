// Stands in for Saripaar's Validator (com.mobsandgeeks:android-saripaar, not served by Maven Central).
package com.mobsandgeeks.saripaar;

import android.widget.Spinner;
import android.widget.TextView;

import com.mobsandgeeks.saripaar.annotation.NotEmpty;
import com.mobsandgeeks.saripaar.annotation.Select;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Checks the annotated view fields of a controller (@NotEmpty text views, @Select spinners) and reports to its
 * listener: every failure at once, or success.
 */
public class Validator {
    private final Object controller;
    private ValidationListener validationListener;

    public Validator(Object controller) {
        this.controller = controller;
    }

    public void setValidationListener(ValidationListener validationListener) {
        this.validationListener = validationListener;
    }

    public void validate() {
        List<ValidationError> errors = new ArrayList<>();
        for (Class<?> c = controller.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                try {
                    field.setAccessible(true);
                    Object view = field.get(controller);
                    NotEmpty notEmpty = field.getAnnotation(NotEmpty.class);
                    if (notEmpty != null && view instanceof TextView && ((TextView) view).getText().toString().isEmpty()) {
                        errors.add(new ValidationError((TextView) view, notEmpty.message()));
                    }
                    Select select = field.getAnnotation(Select.class);
                    if (select != null && view instanceof Spinner
                            && ((Spinner) view).getSelectedItemPosition() == select.defaultSelection()) {
                        errors.add(new ValidationError((Spinner) view, select.message()));
                    }
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        if (errors.isEmpty()) {
            validationListener.onValidationSucceeded();
        } else {
            validationListener.onValidationFailed(errors);
        }
    }

    public interface ValidationListener {
        void onValidationSucceeded();

        void onValidationFailed(List<ValidationError> errors);
    }
}
