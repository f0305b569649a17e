/*
 * An EditText that applies a fixed look at construction, lets XML attributes override it, and
 * shows a clear icon at the end (the start in right-to-left languages) while it has focus and
 * holds text. Each constructor runs initDefaults, then loadAttributes when attributes are given,
 * then initClearDrawables, so attribute values replace defaults and icon resource ids are settled
 * before the drawables load. A text watcher and onFocusChanged keep the icon in step with the
 * content. onLayout records the icon's touch area in clearBounds, and onTouchEvent empties the
 * text when a finger is lifted inside it.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.netopen.homenetwork.common.utils.NameUtils;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.wefttr.assistant.R;

import java.lang.reflect.Field;

import com.huawei.netopen.common.util.Logger;

@SuppressLint("AppCompatCustomView")
public class EditTextWithClear extends EditText {

    private static final String TAG = EditTextWithClear.class.getName();

    private static final int GRAVITY_START_INDEX = 1;

    private static final int GRAVITY_END_INDEX = 2;

    private static final int GRAVITY_TOP_INDEX = 3;

    private static final int GRAVITY_BOTTOM_INDEX = 4;

    private static final int GRAVITY_CENTER_INDEX = 5;

    private static final int GRAVITY_LEFT_INDEX = 7;

    private static final int GRAVITY_CENTER_END_INDEX = 8;

    private static final int ELLIPSIZE_START_INDEX = 1;

    private static final int ELLIPSIZE_START_VALUE = 1;

    private static final int ELLIPSIZE_MIDDLE_VALUE = 2;

    private static final int ELLIPSIZE_MARQUEE_VALUE = 4;

    private static final int DEFAULT_MAX_LINES = 3;

    private static final int DEFAULT_ELLIPSIZE_INDEX = 3;

    private static final int DEFAULT_MAX_LENGTH = 50;

    /**
     * Application context from which every colour, dimension, drawable and the window service are
     * read.
     */
    private final Context appContext;

    /**
     * Setting this flag does not touch the icon now on screen; while it is true, text and focus
     * changes leave the icon as it is.
     */
    private boolean hiddenDeleteBtn;

    private Drawable clearDrawable;

    private Drawable clearPressedDrawable;

    /**
     * Touch area of the clear icon in view coordinates; it stays empty until the first layout that
     * reports a change, so onTouchEvent ignores touches before then.
     */
    private Rect clearBounds;

    /**
     * Resource ids from which clearDrawable and clearPressedDrawable are loaded; both start as the
     * same icon.
     */
    private int clearIconResId;

    private int clearPressedIconResId;

    public EditTextWithClear(Context context) {
        super(context);
        appContext = context.getApplicationContext();
        // No attributes exist here, so loadAttributes is skipped and only the code defaults apply.
        initDefaults();
        initClearDrawables();
    }

    public EditTextWithClear(Context context, AttributeSet attrs) {
        super(context, attrs);
        appContext = context.getApplicationContext();
        initDefaults();
        // Runs after initDefaults so attributes override the colour, line, gravity and ellipsize
        // defaults, and before initClearDrawables so any custom icon ids are the ones loaded.
        loadAttributes(context, attrs);
        initClearDrawables();
    }

    public EditTextWithClear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        appContext = context.getApplicationContext();
        initDefaults();
        loadAttributes(context, attrs);
        initClearDrawables();
    }

    @SuppressWarnings("deprecation")
    private void initDefaults() {
        // 初始化清除按钮
        clearIconResId = R.drawable.icon_clear;
        clearPressedIconResId = R.drawable.icon_clear;
        // A GradientDrawable background already applied by the super constructor is kept; any
        // other background is replaced by white.
        if (!(getBackground() instanceof GradientDrawable)) // CHECKSTYLE IGNORE THIS LINE
        {
            // 初始化背景颜色
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                setBackgroundColor(appContext.getResources().getColor(R.color.white, null));
            }
            else {
                setBackgroundColor(appContext.getResources().getColor(R.color.white));
            }
        }
        // 初始化文本省略方式
        setEllipsize(TextUtils.TruncateAt.END);
        // 初始化最多显示行数
        setMaxLines(DEFAULT_MAX_LINES);
        // 初始化单行模式
        setSingleLine(false);
        // 初始化文本颜色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            setTextColor(appContext.getResources().getColor(R.color.strategy_name_text_color, null));
        }
        else {
            setTextColor(appContext.getResources().getColor(R.color.strategy_name_text_color));
        }
        // 初始化文本提示颜色
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            setHintTextColor(appContext.getResources().getColor(R.color.black20, null));
        }
        else {
            setHintTextColor(appContext.getResources().getColor(R.color.black20));
        }
        // 初始化文本内容显示位置
        setGravity(Gravity.CENTER_VERTICAL);
        // 设置光标
        setCursorVisible(true);

        WindowManager windowManager = (WindowManager) (appContext.getSystemService(Context.WINDOW_SERVICE));
        DisplayMetrics metric = new DisplayMetrics();
        WindowManager wm = windowManager;
        wm.getDefaultDisplay().getMetrics(metric);
        // Screen density, for example 3.0 on a 480 dpi display, divides the pixel dimensions read
        // below.
        float density = metric.density;
        // 设置最小高度
        setMinHeight(appContext.getResources().getDimensionPixelOffset(R.dimen.telecom_item_rightbtnheight));
        // 设置padding值
        int padding = (int) (appContext.getResources().getDimension(R.dimen.edittext_withclear_paddinglr) / density);
        setPadding(padding, padding, padding, padding);
        // The pixel text size divided by density goes to setTextSize, which reads it as sp: 42 px
        // at density 3.0 gives 14 sp.
        setTextSize(appContext.getResources().getDimensionPixelOffset(R.dimen.find_device_textsize) / density);
    }

    /**
     * Loads the icons from the resolved ids, creates the empty touch rectangle, and installs a
     * watcher that refreshes the icon after every edit, including the edit made when the icon
     * clears the text.
     */
    private void initClearDrawables() {
        clearDrawable = appContext.getResources().getDrawable(clearIconResId, null);
        clearPressedDrawable = appContext.getResources().getDrawable(clearPressedIconResId, null);
        clearBounds = new Rect();

        // 添加清除内容监听器
        addTextChangedListener(new NameUtils.SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                if (!hiddenDeleteBtn) {
                    updateClearDrawable();
                }
            }
        });

        // 设置初始清除按钮不显示
        if (!hiddenDeleteBtn) {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        else {
            updateClearDrawable();
        }
    }

    /**
     * clearDrawable goes on the left in right-to-left languages and on the right otherwise, but
     * only while the view is focused and holds at least one character. In every other case all
     * four compound drawables are set to null, so any other compound drawable on the view is
     * removed too.
     */
    private void updateClearDrawable() {
        if (isFocused() && length() >= 1) {
            if (LocaleUtils.isRtlLanguage()) {
                setCompoundDrawablesWithIntrinsicBounds(clearDrawable, null, null, null);
            }
            else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
            }
        }
        else {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        // 修改光标样式
        TypedArray editCursor = context.obtainStyledAttributes(attrs, R.styleable.editCursor);
        // Attribute 0 of editCursor names the cursor drawable; when it is absent,
        // edit_cursor_color is used.
        int cursorRes = editCursor.getResourceId(0, R.drawable.edit_cursor_color);
        try {
            // Writes TextView's private mCursorDrawableRes field by reflection; if the field is
            // missing or not accessible, the error is logged and the cursor stays as it was.
            if (cursorRes != 0) {
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(this, cursorRes);
            }
        }
        // CHECKSTYLE:OFF
        catch (NoSuchFieldException | IllegalAccessException exception) {
            // CHECKSTYLE:ON
            Logger.error(TAG, "modifyCursorDrawable", exception);
        }
        finally {
            // Recycled in finally so the TypedArray is returned even when the reflection fails.
            editCursor.recycle();
        }

        // 初始化自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithClear);
        try {
            // getResourceId returns the current id when attribute 1 is absent; a resolved 0 is
            // ignored so the existing icon stays.
            int clear = typedArray.getResourceId(1, clearIconResId);
            if (clear != 0) {
                clearIconResId = clear;
            }
            int clearPress = typedArray.getResourceId(8, clearPressedIconResId);
            if (clearPress != 0) {
                clearPressedIconResId = clearPress;
            }

            setEllipSize(typedArray);

            // Attribute 3 replaces the CENTER_VERTICAL gravity from initDefaults; when it is
            // absent, the gravity becomes START.
            setGravity(typedArray);

            // Index 0 is the background colour; index 8 is the pressed icon resource only.
            setBackgroundColor(getColorOrDefault(typedArray, 0, android.R.color.transparent));

            // Attribute 6 sets the maximum number of lines (default 3) and attribute 7 sets
            // single-line mode (default false). setSingleLine runs second, so a true value
            // overrides the line count.
            setMaxLines(typedArray.getInt(6, DEFAULT_MAX_LINES));
            setSingleLine(typedArray.getBoolean(7, false));

            setTextColor(getColorOrDefault(typedArray, 5, R.color.strategy_name_text_color));

            setHintTextColor(getColorOrDefault(typedArray, 4, R.color.black20));
        }
        finally {
            typedArray.recycle();
        }

    }

    /**
     * Resolves defaultResId to a colour first, then returns the attribute's colour or that
     * fallback; the version check picks the getColor overload as in initDefaults.
     */
    private int getColorOrDefault(TypedArray typedArray, int attr, int defaultResId) {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M
                ? typedArray.getColor(attr, appContext.getResources().getColor(defaultResId, null))
                : typedArray.getColor(attr, appContext.getResources().getColor(defaultResId));
    }

    private void setEllipSize(TypedArray typedArray) {
        // Values 1, 2 and 4 select START, MIDDLE and MARQUEE. Any other value, including the
        // default 3 used when the attribute is absent, falls through to END.
        int vertical_English = typedArray.getInt(2, DEFAULT_ELLIPSIZE_INDEX);
        switch (vertical_English) {
            case ELLIPSIZE_START_VALUE:
                setEllipsize(TextUtils.TruncateAt.START);
                break;
            case ELLIPSIZE_MIDDLE_VALUE:
                setEllipsize(TextUtils.TruncateAt.MIDDLE);
                break;
            case ELLIPSIZE_MARQUEE_VALUE:
                setEllipsize(TextUtils.TruncateAt.MARQUEE);
                break;
            default:
                setEllipsize(TextUtils.TruncateAt.END);
                break;
        }

    }

    private void setGravity(TypedArray typedArray) {
        // A missing attribute reads as 1 and gives START; value 7 gives CENTER_HORIZONTAL, 8 gives
        // END with vertical centring, and 6 or any unlisted value gives CENTER_VERTICAL.
        switch (typedArray.getInt(3, GRAVITY_START_INDEX)) {

            case GRAVITY_START_INDEX:

                setGravity(Gravity.START);

                break;
            case GRAVITY_END_INDEX:

                setGravity(Gravity.END);

                break;
            case GRAVITY_TOP_INDEX:

                setGravity(Gravity.TOP);

                break;
            case GRAVITY_BOTTOM_INDEX:

                setGravity(Gravity.BOTTOM);

                break;
            case GRAVITY_CENTER_INDEX:

                setGravity(Gravity.CENTER);

                break;
            case GRAVITY_LEFT_INDEX:

                setGravity(Gravity.CENTER_HORIZONTAL);

                break;
            case GRAVITY_CENTER_END_INDEX:

                setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

                break;
            default:
                setGravity(Gravity.CENTER_VERTICAL);
                break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are recomputed only when the layout changed. The visible rectangle is cut to the
        // icon's width at its start edge in right-to-left languages or its end edge otherwise,
        // then shifted left by the end padding plus the drawable padding. For example, visible
        // 0..400 with a 48 px icon, end padding 16 and drawable padding 8 gives 352..400, then
        // 328..376.
        if (changed && clearDrawable != null) {
            getLocalVisibleRect(clearBounds);
            if (LocaleUtils.isRtlLanguage()) {
                clearBounds.right = clearBounds.left + clearDrawable.getIntrinsicWidth();
            }
            else {
                clearBounds.left = clearBounds.right - clearDrawable.getIntrinsicWidth();
            }
            clearBounds.offset(-(getPaddingEnd() + getCompoundDrawablePadding()), 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP is checked, so the text clears when the finger lifts inside clearBounds;
        // the event still reaches super, so normal TextView handling runs as well.
        if (clearPressedDrawable != null && event.getAction() == MotionEvent.ACTION_UP) {
            int mEventX = (int) event.getX();
            int mEventY = (int) event.getY();
            if (!clearBounds.isEmpty() && clearBounds.contains(mEventX, mEventY)) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    public String getInputText() {
        // Returns the text with leading and trailing whitespace removed; the view's own content is
        // left as typed.
        return getText().toString().trim();
    }

    public boolean isHiddenDeleteBtn() {
        return hiddenDeleteBtn;
    }

    public void setHiddenDeleteBtn(boolean hiddenDeleteBtn) {
        this.hiddenDeleteBtn = hiddenDeleteBtn;
    }

    /**
     * Replaces both icons with one resource; the icon on screen changes only at the next refresh,
     * and clearBounds uses the new width only after the next changed layout.
     */
    public void setImageSrc(int id) {
        clearIconResId = id;
        clearPressedIconResId = id;
        clearDrawable = appContext.getResources().getDrawable(clearIconResId, null);
        clearPressedDrawable = appContext.getResources().getDrawable(clearPressedIconResId, null);
    }

    @Override
    public void setInputType(int type) {
        super.setInputType(type);
        // Runs after every input type change, so the typeface ends up sans serif whatever face the
        // new type would set, such as monospace for password types.
        setTypeface(Typeface.SANS_SERIF);
    }

    public void setLength(int len) {
        // Replaces every existing input filter with a single LengthFilter, so filters set
        // elsewhere are dropped.
        setFilters(new InputFilter[] {
            new InputFilter.LengthFilter(len)
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Losing focus hides the soft keyboard for this window; the refresh that follows then
        // removes the icon, since the view is no longer focused.
        if (!focused) {
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
        if (!hiddenDeleteBtn) {
            updateClearDrawable();
        }

    }

    public EditText getEdtInput() {
        // Both accessors return this view itself.
        return this;
    }

    public EditText getMyEditText() {
        return this;
    }

}
