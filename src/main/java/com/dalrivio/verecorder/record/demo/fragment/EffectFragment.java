/*
 * Drives the recorder's effect panel. It builds one BeautyFaceFragment page per tab item from the
 * effect view model, with a shared progress bar, a reset button and a makeup sub-panel. Selections
 * come from page clicks and from the effect view model's item selection, and they update
 * selectedItem and selectedChild. Bar drags write values into those items' composer nodes, and
 * each change ends in refreshData, which pushes node names and nodes to the preview view model.
 * The view models are fetched in onCreate, before onViewCreated wires observers and builds tabs
 * from them.
 */
package com.dalrivio.verecorder.record.demo.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.dalrivio.verecorder.R;
import com.dalrivio.verecorder.record.LiveDataBus;
import com.dalrivio.verecorder.record.demo.PreviewEffectViewModel;
import com.dalrivio.verecorder.record.demo.PreviewViewModel;
import com.dalrivio.verecorder.record.demo.struct.RecordMode;
import com.dalrivio.verecorder.record.view.ProgressBar;
import com.volcengine.ck.res.bean.ComposerItem;
import com.volcengine.ck.res.bean.ComposerNode;
import com.volcengine.ck.res.bean.ComposerTabItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import unnamed.PreviewViewModelsKt;
import unnamed.TabFragmentPagerAdapter;
import unnamed.PageChangeAdapter;

/**
 * Listeners share the fields below: fragments is indexed in step with the ViewPager pages, and
 * selectedItem and selectedChild decide which node a progress change targets.
 */
public class EffectFragment extends Fragment {

    public final static int REQUEST_CODE = 400;

    private PreviewViewModel previewViewModel;
    private PreviewEffectViewModel effectViewModel;
    /**
     * Filled once per tab in setupTabs, in tab order, so a ViewPager position can index it
     * directly.
     */
    List<BeautyFaceFragment> fragments = new ArrayList<>();
    // 用来描述当前显示的详细参数Fragment
    public static final String MAKEUP_OPTION_TAG = "makeup_option";
    private ImageView closeMakeupButton;
    private View resetView;
    private RelativeLayout progressLayout;
    private TextView titleView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ProgressBar progressBar;
    private View footerView;

    // 当前分类选中的ComposerItem
    private ComposerItem selectedItem;
    // 当前二级页面模块选中的ComposerItem的子项
    private ComposerItem selectedChild;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both view models are looked up through the host activity, which must be attached here
        // because requireActivity throws otherwise.
        previewViewModel = PreviewViewModelsKt.getFilterModel(requireActivity());
        effectViewModel = PreviewViewModelsKt.previewEffectViewModel(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recorder_fragment_effect, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observeViewModels();
        progressLayout = view.findViewById(R.id.rl_progress);
        LinearLayout llTop = view.findViewById(R.id.ll_top);
        LinearLayout llTopLeft = view.findViewById(R.id.ll_top_left);
        View toNormal = view.findViewById(R.id.ll_to_normal);
        // Press state goes out on the "onPress" bus channel. Down posts ACTION_DOWN, and both up
        // and cancel post ACTION_UP, so a gesture taken over by a parent still ends the press.
        toNormal.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        LiveDataBus.getInstance().with("onPress", String.class).postValue("ACTION_DOWN");
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        LiveDataBus.getInstance().with("onPress", String.class).postValue("ACTION_UP");
                        break;
                }
                // Returning true consumes every event, so the view keeps receiving the rest of the
                // gesture, including the up or cancel.
                return true;
            }
        });
        llTop.setBackgroundColor(ActivityCompat.getColor(requireContext(),R.color.black_all));
        llTopLeft.setVisibility(View.GONE);
        progressLayout.setVisibility(View.INVISIBLE);
        progressBar = view.findViewById(R.id.pb_effect);
        tabLayout = view.findViewById(R.id.tl_identify);
        titleView = view.findViewById(R.id.tv_title_identify);
        closeMakeupButton = view.findViewById(R.id.iv_close_makeup_option);
        viewPager = view.findViewById(R.id.vp_identify);
        progressBar.setOnProgressChangedListener(new ProgressBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(ProgressBar progressBar, float progress, boolean fromUser, int velocity) {
                // Only changes flagged as coming from the user are applied to the selected node.
                if (fromUser) {
                    applyProgress(progress);
                }
            }
        });
        // Closing the makeup sub-panel brings back the reset button that onItemSelected hid when
        // it opened the panel.
        closeMakeupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMakeupOption(false, null);
                resetView.setVisibility(View.VISIBLE);
            }
        });
        // Tabs are built before resetView is looked up. resetView is only read inside handlers
        // that run later.
        setupTabs(effectViewModel.getTabItems());
        // tab重置按钮逻辑
        resetView = view.findViewById(R.id.tv_reset);
        resetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset acts on the tab of the visible page. fragments shares the pager's
                // indexing, so getCurrentItem picks the matching BeautyFaceFragment.
                BeautyFaceFragment fragment = fragments.get(viewPager.getCurrentItem());
                effectViewModel.resetItems(fragment.getCurrentTabItem());
                refreshData();
                if (null != selectedItem)
                    progressBar.setProgress(selectedItem.getComposeNode().getValue());
            }
        });
        // 确定按钮逻辑
        View ivOk = view.findViewById(R.id.iv_ok);
        ivOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewViewModel.getEffectConfirmed().setValue(true);
            }
        });
        // start footer view逻辑
        footerView = view.findViewById(R.id.bottom_start);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the effect as not confirmed, then posts "start" on the bus channel of that
                // name.
                previewViewModel.getEffectConfirmed().setValue(false);
                LiveDataBus.getInstance().with("start", String.class).postValue("start");
            }
        });
    }

    /**
     * Handles a page click. A close item hides the bar, and a leaf item shows the bar at its
     * stored value. An item with children opens the makeup sub-panel with its title and picks up
     * its current child.
     */
    private void onItemSelected(ComposerItem item) {
        selectedItem = item;
        if (item.isClose()) {
            progressLayout.setVisibility(View.INVISIBLE);
        } else {
            if (!item.hasChild()) {
                // setNegativeable is true only for node id 198144 and false for every other node.
                progressBar.setNegativeable(selectedItem.getComposeNode().getId() == 198144);
                progressLayout.setVisibility(View.VISIBLE);
                progressBar.setProgress(selectedItem.getComposeNode().getValue());
            } else {
                // For a parent item, node id 263168 keeps the bar hidden while its sub-panel is
                // open. Other parents show the bar at the parent's stored value.
                if (item.getComposeNode().getId() == 263168) {
                    progressLayout.setVisibility(View.INVISIBLE);
                } else {
                    progressLayout.setVisibility(View.VISIBLE);
                    progressBar.setProgress(selectedItem.getComposeNode().getValue());
                }
                progressBar.setNegativeable(selectedItem.getComposeNode().getId() == 198144);
                titleView.setText(item.getTitle());
                // The reset button stays hidden while the sub-panel is open. Only the close button
                // shows it again.
                resetView.setVisibility(View.GONE);
                showMakeupOption(true, item);
                selectedChild = item.getSelectChild();
            }
        }
        // refreshData runs for every selection, close items included, so the preview always gets
        // the new node set.
        refreshData();
    }

    private void observeViewModels() {
        previewViewModel.getRecordMode().observe(getViewLifecycleOwner(), new Observer<RecordMode>() {
            @Override
            public void onChanged(RecordMode recordMode) {
                // The footer background follows the record mode. Any mode other than VIDEO or PIC
                // leaves the previous background in place.
                if (recordMode == RecordMode.VIDEO) {
                    footerView.setBackgroundResource(R.drawable.bt_video_selector);
                } else if (recordMode == RecordMode.PIC) {
                    footerView.setBackgroundResource(R.drawable.bt_pic_selector);
                }
            }
        });

        // Fires when a child is picked in the makeup sub-panel. Only the first element of the pair
        // is used.
        effectViewModel.getItemSelection().observe(getViewLifecycleOwner(), new Observer<Pair<ComposerItem, Integer>>() {
            @Override
            public void onChanged(Pair<ComposerItem, Integer> itemIntegerPair) {
                selectedChild = itemIntegerPair.component1();
                if (selectedChild.isClose()) {
                    progressLayout.setVisibility(View.INVISIBLE);
                } else {
                    progressLayout.setVisibility(View.VISIBLE);
                    // The parent's stored value is copied onto the newly picked child, so the
                    // intensity carries over. For example, with the parent at 0.4, the new child's
                    // node is set to 0.4 and the bar shows 0.4.
                    if (null != selectedItem) {
                        float progress = selectedItem.getComposeNode().getValue();
                        progressBar.setProgress(progress);
                        selectedChild.getComposeNode().setValue(progress);
                    }
                }
                refreshData();
            }
        });
    }

    private void setupTabs(List<ComposerTabItem> tabItems) {
        // 为模块生成虚拟页标题
        ArrayList<String> titles = new ArrayList<>();

        for (ComposerTabItem item : tabItems) {
            // Titles come from each tab's string resource. The list keeps the same order as
            // fragments, and the adapter pairs them by index.
            titles.add(getResources().getString(item.getTitleId()));
            BeautyFaceFragment fragment = new BeautyFaceFragment().setTabItem(item)
                    .setItemClickListener(new BeautyFaceFragment.ItemClickListener() {
                @Override
                public void onItemClick(ComposerItem item) {
                    EffectFragment.this.onItemSelected(item);
                }
            });
            fragments.add(fragment);
        }
        // 创建适配器
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // The offscreen limit equals the tab count so every page stays alive. This lets
        // findSelectedItem be called on whichever page is swiped to.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(new PageChangeAdapter() {
            @Override
            public void onPageSelected(int position) {
                // On a page change, the selection is rebuilt from that page's own selected item.
                // No selection, or a close item, hides the bar.
                selectedItem = fragments.get(position).findSelectedItem();
                selectedChild = null != selectedItem ? selectedItem.getSelectChild() : null;
                if (null != selectedItem && !selectedItem.isClose()) {
                    progressBar.setNegativeable(selectedItem.getComposeNode().getId() == 198144);
                    progressBar.setProgress(selectedItem.getComposeNode().getValue());
                    progressLayout.setVisibility(View.VISIBLE);
                } else {
                    progressLayout.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Tab titles are read from the adapter, so the adapter must be set before this call.
        tabLayout.setupWithViewPager(viewPager);
    }

    public void clearState() {
    }

    /**
     * With no selection, the drag is ignored. With a parent and child both selected, the value
     * goes to both nodes but only the child node is published; dragging to 0.6 stores 0.6 on both
     * and sends the child. Otherwise the item's own node is set and published.
     */
    private void applyProgress(float progress) {
        if (null == selectedItem) return;
        if (selectedItem.hasChild() && null != selectedChild) {
            selectedItem.getComposeNode().setValue(progress);
            selectedChild.getComposeNode().setValue(progress);
            publishNode(selectedChild.getComposeNode());
        } else {
            selectedItem.getComposeNode().setValue(progress);
            publishNode(selectedItem.getComposeNode());
        }
    }

    /**
     * effectViewModel.collectSelectedNodes() must run first, so the composer state and updated
     * nodes read below reflect the latest selection.
     */
    public void refreshData() {

        effectViewModel.collectSelectedNodes();

        // Node names are sent before the individual node updates, so the preview has the current
        // node set first.
        previewViewModel.getComposerNodes().setValue(effectViewModel.orderedNodeNames());
        for (ComposerNode node : effectViewModel.getSelectedNodes()) {
            publishNode(node);
        }
    }


    /**
     * Each call sets the nodeUpdate LiveData, so a batch from refreshData reaches it as successive
     * setValue calls.
     */
    private void publishNode(ComposerNode node) {
        previewViewModel.getNodeUpdate().setValue(node);
    }


    /**
     * Shows or hides the sub-panel found by MAKEUP_OPTION_TAG. Showing swaps the tabs for the
     * title and close button, then adds the sub-panel or reuses it with the new item.
     */
    private void showMakeupOption(boolean isShow, ComposerItem item) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.board_enter, R.anim.board_exit);
        MakeupOptionFragment fragment = (MakeupOptionFragment) fm.findFragmentByTag(MAKEUP_OPTION_TAG);
        if (isShow) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            closeMakeupButton.setVisibility(View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            titleView.animate().alpha(1f).setDuration(400).start();
            closeMakeupButton.animate().alpha(1f).setDuration(400).start();
            // The sub-panel is created on first use. After that it is only hidden, never removed,
            // so later opens reuse it.
            if (null == fragment) {
                fragment = new MakeupOptionFragment();
                fragment.showItems(item);
                transaction.add(R.id.fl_identify, fragment, MAKEUP_OPTION_TAG).commit();
            } else {
                fragment.showItems(item);
                transaction.show(fragment).commit();
            }
        } else {
            // If no sub-panel was ever added, hiding does nothing and the tabs and bar stay as
            // they are.
            if (null == fragment) {
                return;
            }
            progressLayout.setVisibility(View.INVISIBLE);
            transaction.hide(fragment).commit();
            titleView.animate().alpha(0f).setDuration(400).start();
            closeMakeupButton.animate().alpha(0f).setDuration(400).start();
            // The views switch back after 400 ms, the same as the fade duration, so the title and
            // close button go away only once they are fully transparent.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    titleView.setVisibility(View.GONE);
                    closeMakeupButton.setVisibility(View.GONE);
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                }
            }, 400);
        }
    }

}
