/*
 * Filters tag lists and drives a tab strip of tags, announcing the chosen tag on the default
 * EventBus as a "select_tag" message. removeUnusedTags trims the list to tags some part refers to;
 * setupTagTabs rebuilds the tabs from a list, picks and posts an initial tag, then listens for
 * user selections; setTipText shows the current tag's tip in the saved language.
 */
package app.util2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.obdavo.blecutter.data.bean.TagBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TagTabHelper {

    /**
     * Keeps a tag only when at least one part's getTags() contains its tagNo; unmatched tags are
     * gathered first and removed after the loop so the list isn't changed while it is indexed. A
     * null tag list is left as is.
     */
    public void removeUnusedTags(List<TagBean> tagBeanList, List<PartListBean> partListBeanList) {
        if (tagBeanList == null) return;
        List<TagBean> removeTagBeanList = new ArrayList<>();
        for (int i = 0; i < tagBeanList.size(); i++) {
            TagBean tagBean = tagBeanList.get(i);
            String tag = tagBean.tagNo;
            boolean flag = true;
            for (int j = 0; j < partListBeanList.size(); j++) {
                PartListBean partListBean = partListBeanList.get(j);
                if (partListBean.getTags() != null) {
                    if (partListBean.getTags().contains(tag)) {
                        flag = false;
                        break;
                    }
                }
            }
            if (flag) {
                removeTagBeanList.add(tagBean);
            }
        }
        tagBeanList.removeAll(removeTagBeanList);
    }

    public void setupTagTabs(TabLayout tagsTab, TextView tipTextView, List<TagBean> tabBeans, String lastSelectTag) {
        if (tabBeans == null) return;
        String selectZone = LanguageUtils.getSavedLanguage();
        // Falls back to the first tag only when there is more than one: with lastSelectTag empty
        // and tags [A, B] the initial tag is A, while with a single tag it is the empty string.
        final String tagNo = TextUtils.isEmpty(lastSelectTag) ? (tabBeans.size() > 1 ? tabBeans.get(0).tagNo : "") : lastSelectTag;
        // A second call replaces the listener of the first instead of adding another one.
        tagsTab.clearOnTabSelectedListeners();
        tagsTab.removeAllTabs();
        if (tabBeans.size() > 1) {
            tagsTab.setVisibility(View.VISIBLE);
            boolean initTip = true;
            for (int i = 0; i < tabBeans.size(); i++) {
                TagBean tagBean = tabBeans.get(i);
                // The tab's position is stored as its tag so the listener can map a selected tab
                // back to its TagBean.
                TabLayout.Tab tab = tagsTab.newTab().setText(LanguageUtils.getLocalizedTagName(selectZone, tagBean)).setTag(i);
                if (tagBean.tagNo.equals(tagNo)) {
                    EventBus.getDefault().post(new MessageEvent<String>("select_tag", tagNo));
                    tagsTab.addTab(tab, true);
                    initTip = false;
                    setTipText(tipTextView, selectZone, tagBean);
                } else {
                    tagsTab.addTab(tab);
                }
            }
            // No tab matched tagNo, for example a lastSelectTag not in the list, so the first tag
            // is announced; TabLayout itself selects the first tab added, which keeps the screen
            // and the event in step.
            if (initTip) {
                TagBean tagBean = tabBeans.get(0);
                EventBus.getDefault().post(new MessageEvent<String>("select_tag", tagBean.tagNo));
                setTipText(tipTextView, selectZone, tagBean);
            }
        } else {
            // With zero or one tag the strip is hidden and the empty string is posted as the
            // selected tag.
            tagsTab.setVisibility(View.GONE);
            EventBus.getDefault().post(new MessageEvent<String>("select_tag", ""));
            setTipText(tipTextView, selectZone, null);
        }
        // Added after the tabs so the initial selections above don't reach it; the initial tag is
        // posted by hand instead.
        tagsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = (int) tab.getTag();
                if (position < tabBeans.size()) {
                    TagBean tagBean = tabBeans.get(position);
                    EventBus.getDefault().post(new MessageEvent<String>("select_tag", tagBean.tagNo));
                    setTipText(tipTextView, selectZone, tagBean);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    public final void setTipText(TextView tipTextView, String selectZone, TagBean tagBean) {
        if (tipTextView == null) return;
        if (tagBean == null) {
            tipTextView.setVisibility(View.GONE);
        } else {
            // Only "zh_CN" picks the Chinese tip; any other saved language uses tipMsgEn, and an
            // empty tip hides the view.
            String tip = selectZone.equals("zh_CN") ? tagBean.tipMsgCn : tagBean.tipMsgEn;
            if (!TextUtils.isEmpty(tip)) {
                tipTextView.setVisibility(View.VISIBLE);
                tipTextView.setText(tip);
            } else {
                tipTextView.setVisibility(View.GONE);
            }
        }
    }
}
