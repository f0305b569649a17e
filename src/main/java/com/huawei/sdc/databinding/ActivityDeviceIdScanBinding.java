/*
 * Gives typed access to the views of the device ID scan layout. Either inflate overload inflates
 * R.layout.activity_device_id_scan and passes the root to bind. bind can also be called on a view
 * inflated elsewhere. It looks up each required child by ID, wraps the included title view in a
 * LayoutTitleBinding, and throws a NullPointerException naming the first ID it cannot find. A
 * returned instance therefore has every field set.
 */
package com.huawei.sdc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.sdc.R;

import unnamed.BindingRoot;

public final class ActivityDeviceIdScanBinding implements BindingRoot {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final FrameLayout flScan;

    @NonNull
    public final LayoutTitleBinding inTitle;

    @NonNull
    public final ImageView ivFlushBtn;

    @NonNull
    public final LinearLayout llTip;

    @NonNull
    public final FrameLayout rim;

    @NonNull
    public final ImageView scanArea;

    @NonNull
    public final ImageView scanLine;

    @NonNull
    public final TextView tvFlashlight;

    private ActivityDeviceIdScanBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flScan, @NonNull LayoutTitleBinding inTitle, @NonNull ImageView ivFlushBtn, @NonNull LinearLayout llTip, @NonNull FrameLayout rim, @NonNull ImageView scanArea, @NonNull ImageView scanLine, @NonNull TextView tvFlashlight) {
        this.rootView = rootView;
        this.flScan = flScan;
        this.inTitle = inTitle;
        this.ivFlushBtn = ivFlushBtn;
        this.llTip = llTip;
        this.rim = rim;
        this.scanArea = scanArea;
        this.scanLine = scanLine;
        this.tvFlashlight = tvFlashlight;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceIdScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceIdScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout parameters, then
        // adds the view separately. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_device_id_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceIdScanBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its ID in id before the lookup, so a break leaves id at the first
        // missing view. Example: if ll_tip is absent, fl_scan, in_title and iv_flush_btn resolve,
        // the break happens with id equal to R.id.ll_tip, and the exception names that ID.
        missingId: {
            id = R.id.fl_scan;
            FrameLayout flScan = rootView.findViewById(id);
            if (flScan == null) {
                break missingId;
            }

            id = R.id.in_title;
            View inTitle = rootView.findViewById(id);
            if (inTitle == null) {
                break missingId;
            }
            LayoutTitleBinding binding_inTitle = LayoutTitleBinding.bind(inTitle);

            id = R.id.iv_flush_btn;
            ImageView ivFlushBtn = rootView.findViewById(id);
            if (ivFlushBtn == null) {
                break missingId;
            }

            id = R.id.ll_tip;
            LinearLayout llTip = rootView.findViewById(id);
            if (llTip == null) {
                break missingId;
            }

            id = R.id.rim;
            FrameLayout rim = rootView.findViewById(id);
            if (rim == null) {
                break missingId;
            }

            id = R.id.scan_area;
            ImageView scanArea = rootView.findViewById(id);
            if (scanArea == null) {
                break missingId;
            }

            id = R.id.scan_line;
            ImageView scanLine = rootView.findViewById(id);
            if (scanLine == null) {
                break missingId;
            }

            id = R.id.tv_flashlight;
            TextView tvFlashlight = rootView.findViewById(id);
            if (tvFlashlight == null) {
                break missingId;
            }

            return new ActivityDeviceIdScanBinding((RelativeLayout) rootView, flScan, binding_inTitle, ivFlushBtn,
                                                   llTip, rim, scanArea, scanLine, tvFlashlight);
        }
        // Turns the numeric ID into its resource name, which ends in id/ll_tip in the example
        // above, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
