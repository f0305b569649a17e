/*
 * Lists the app's languages from a string array and applies one when the user picks it. Each row
 * is a map holding the display name and the language code that LocaleUtils derives from it.
 * selectedLanguage starts from the stored "LanguageType" preference and marks the checked radio
 * button. A tap on a row or on its radio button sets selectedLanguage, redraws the list and calls
 * applyLanguage. That method drops cached plugins, updates the locale configuration and then opens
 * the login or main screen, depending on how this screen was started.
 */
package com.huawei.netopen.homenetwork.ont.systemsetting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.ActivityLauncher;
import com.huawei.netopen.homenetwork.common.utils.LocaleUtils;
import com.huawei.netopen.homenetwork.home.WifiNavigator;
import com.huawei.uikit.hwradiobutton.widget.HwRadioButton;
import com.huawei.wefttr.assistant.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.PreferenceStore;

public class LanguageActivity extends UIActivity {
    /**
     * Holds a language code, not a display name; getView compares it with each row's code to
     * decide which button is checked.
     */
    private String selectedLanguage;

    private static final String KEY_LANGUAGE_KEY = "languageKey";

    private static final String KEY_LANGUAGE = "language";

    /**
     * Plugins are cleared and the configuration refreshed before navigating. The login screen
     * opens only when the FROM_LOGIN extra equals "LOGIN"; any other value, or a missing extra,
     * opens the main screen.
     */
    private void applyLanguage(String language) {
        ModuleFactory.getSDKService().getPluginManager().clearCatchedPlugin();
        LocaleUtils.refreshAppConfiguration(language);
        LocaleUtils.setAppLanguage(BaseApplication.getInstance().getApplicationContext().getResources().getConfiguration(), language);
        if ("LOGIN".equals(getIntent().getStringExtra("FROM_LOGIN"))) {
            ActivityLauncher.redirectToLoginV3((Context) this);
        } else {
            WifiNavigator.launchMainActivity(this);
        }
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        TextView tvTitle = findViewById(R.id.iv_top_title);
        tvTitle.setText(R.string.language_setting);
        findViewById(R.id.iv_top_left).setOnClickListener(v -> finish());

        final ListView lvMain = findViewById(R.id.lv_language_set_main);

        // One map per array entry, kept in array order so a row position indexes straight into
        // this list.
        final List<HashMap<String, String>> languages = new ArrayList<>();
        for (String language : getResources().getStringArray(R.array.language)) {
            HashMap<String, String> map = new HashMap<>();
            map.put(KEY_LANGUAGE_KEY, LocaleUtils.getLanguageCodeByName(language));
            map.put(KEY_LANGUAGE, language);
            languages.add(map);
        }
        selectedLanguage = PreferenceStore.getString("LanguageType");
        LanguageAdapter languageAdapter = new LanguageAdapter(languages);
        lvMain.setAdapter(languageAdapter);

        // Uses the same steps as the radio button listener, so tapping anywhere on the row applies
        // the language.
        lvMain.setOnItemClickListener((parent, view, position, id) -> {
            selectedLanguage = languages.get(position).get(KEY_LANGUAGE_KEY);
            languageAdapter.notifyDataSetChanged();
            applyLanguage(selectedLanguage);
        });
    }

    /**
     * Ignores the passed arguments and always uses the gray background with dark status bar text.
     */
    @Override
    protected void setupStatusBar(final int statusBarColor, final boolean darkStatusFont,
                                  final boolean adjustUi) {
        super.setupStatusBar(R.color.gray_background_v3, true, useStatusBarColor);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language;
    }

    /**
     * Reads and writes the activity's selectedLanguage, so every row's checked state follows the
     * latest selection.
     */
    private class LanguageAdapter extends BaseAdapter {
        private final List<HashMap<String, String>> items;

        LanguageAdapter(List<HashMap<String, String>> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; a row inflated new has no holder, so one is created and
            // stored in its tag.
            convertView = (convertView == null) ?
                    getLayoutInflater().inflate(R.layout.item_switlanguage_list, null) : convertView;
            LanguageViewHolder viewHolder = (LanguageViewHolder) convertView.getTag();
            if (viewHolder == null) {
                viewHolder = new LanguageViewHolder();
                viewHolder.setLanguageText((TextView) convertView.findViewById(R.id.tv_lauage));
                viewHolder.setRadioButton((HwRadioButton) convertView.findViewById(R.id.cur_select_btn));
                convertView.setTag(viewHolder);
            }
            viewHolder.getLanguageText().setText(items.get(position).get(KEY_LANGUAGE));
            // The old listener is removed first. A recycled row may still carry a listener bound
            // to another position, and setChecked would otherwise trigger it and apply that
            // language.
            viewHolder.getRadioButton().setOnCheckedChangeListener(null);
            viewHolder.getRadioButton().setChecked(selectedLanguage.equals(items.get(position).get(KEY_LANGUAGE_KEY)));
            // Only a change to checked acts; unchecking, which happens when another row is
            // selected and the list redraws, does nothing.
            viewHolder.getRadioButton().setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    HashMap<String, String> map = items.get(position);
                    selectedLanguage = map.get(KEY_LANGUAGE_KEY);
                    notifyDataSetChanged();
                    applyLanguage(selectedLanguage);
                }
            });
            return convertView;
        }
    }

    /**
     * Caches a row's text view and radio button in the row's tag, so getView looks them up only
     * once per inflated row.
     */
    public static class LanguageViewHolder {
        private HwRadioButton radioButton;

        private TextView languageText;

        public HwRadioButton getRadioButton() {
            return radioButton;
        }

        public TextView getLanguageText() {
            return languageText;
        }

        public void setLanguageText(final TextView languageText) {
            this.languageText = languageText;
        }

        public void setRadioButton(final HwRadioButton radioButton) {
            this.radioButton = radioButton;
        }
    }
}
