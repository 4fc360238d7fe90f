/*
 * Builds a stepper control from attributes: a minus button, an animated number and a plus button
 * inside an inner box, plus two invisible square tap areas on the outer layout that reuse the
 * buttons' ids. Taps and long presses go through shared listeners that switch on those ids and
 * call setNum. setNum clamps the value, consults an optional interceptor, updates the
 * TextSwitcher, reports to the change listener and swaps the edge drawables. setCollapsed then
 * animates the outer width through WrapperView between mHeight, a square showing only plus, and
 * mWidth, and WrapperView.setWidth reveals the hidden children on reaching full width. Child views
 * and listeners are built only when an AttributeSet is supplied, so setters that touch views need
 * that path first.
 */
package com.norvitix.android.ui.activity.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.norvitix.android.R;

import java.util.ArrayList;
import java.util.List;

public class NumberPicker extends RelativeLayout {
  /**
   * Gap in milliseconds before the first long-press step and between later steps.
   */
  private static final int LONG_PRESS_DELAY = 200;
  private int mNum;
  private int mMin;
  private int mMax;
  /**
   * Set by setNum when the requested value differs from mNum, before clamping; textSwitcherSetText
   * reads it to choose an animated or instant text change and then clears it.
   */
  private boolean numIsChanged = false;
  private int mStepSize;
  private int mTextStyle;
  private int mDuration; // <font color="#FF0000">动画时长</font>
  private boolean needRequestLayout = true;
  private boolean mIsCollapsed = true; // <font color="#FF0000">是否已折叠</font>
  /**
   * When true, the value mMin shows as empty text and collapses the control to the square
   * plus-only state; when false the control stays expanded at the minimum.
   */
  private boolean isCollapseWithMinValue = true;
  /**
   * Stays true from attribute init until the first setCollapsed call; meanwhile onMeasure forces a
   * square mHeight width, and that first collapse or expand runs with zero duration.
   */
  private boolean mIsInit; // <font color="#FF0000">是否已初始化</font>
  private boolean mIsAddLongPressed; // <font color="#FF0000">是否长按了添加</font>

  public boolean isCollapseWithMinValue() {
    return isCollapseWithMinValue;
  }

  public void setCollapseWithMinValue(boolean isCollapseWithMinValue) {
    this.isCollapseWithMinValue = isCollapseWithMinValue;
  }

  public boolean isEnableSubLongPress() {
    return mIsEnableSubLongPress;
  }

  public void setEnableSubLongPress(boolean mIsEnableSubLongPress) {
    this.mIsEnableSubLongPress = mIsEnableSubLongPress;
    initListener();
  }

  public boolean isEnableAddLongPress() {
    return mIsEnableAddLongPress;
  }

  public void setEnableAddLongPress(boolean mIsEnableAddLongPress) {
    this.mIsEnableAddLongPress = mIsEnableAddLongPress;
    initListener();
  }

  private boolean mIsEnableAddLongPress = true; // <font color="#FF0000">是否允许添加长按</font>
  private boolean mIsSubLongPressed; // <font color="#FF0000">是否长按了减少</font>
  private boolean mIsEnableSubLongPress = true; // <font color="#FF0000">是否允许减少长按</font>

  private int actionIconWidth = 0;
  private int actionMargin;

  /**
   * Includes mPadding on both sides; WrapperView animates the outer width up to this value when
   * expanding.
   */
  private int mWidth; // <font color="#FF0000">控件的宽度</font>
  /**
   * Also includes both paddings; it is the side of the square collapsed state and of the outer tap
   * areas.
   */
  private int mHeight; // <font color="#FF0000">控件的高度</font>
  /**
   * Inset on each side between the outer layout and the inner box; it is also added on both sides
   * of actionIconWidth when that sets the button width.
   */
  private int mPadding;
  private boolean mIsIndicator; // <font color="#FF0000">是否只用作计数</font>
  /**
   * Only setCurrentNum and an add tap at a value above mMax honour this; setNum always clamps to
   * mMax.
   */
  private boolean mAllowOverflow;
  private OnNumberChangedListener mOnNumberChangedListener; // <font color="#FF0000">数字变化监听</font>
  private OnInterceptListener mOnInterceptListener; // <font color="#FF0000">监听在加减时是否拦截操作</font>
  private Animation mAddIn;
  private Animation mSubIn;
  private Animation mAddOut;
  private Animation mSubOut;
  private Drawable mBg; // <font color="#FF0000">外部背景</font>
  private Drawable mSubDrawable; // <font color="#FF0000">减号</font>
  private Drawable mMinSubDrawable;//<font color="#FF0000">最小时减号</font>
  private Drawable mAddDrawable; // <font color="#FF0000">加号</font>
  private Drawable mMaxAddDrawable;// <font color="#FF0000">最大时加号</font>
  private WrapperView mWrapperView;
  private TextSwitcher mTextSwitcher; // <font color="#FF0000">数字</font>
  private ImageView mAddButton;
  private View mExtraAddArea;
  private View mExtraSubArea;
  private RelativeLayout relativeLayout;
  private ImageView mSubButton;
  /**
   * Pending long-press steps for whichever button was pressed last; each long press clears the
   * list, and the touch listener removes its entries from the handler.
   */
  private List<Runnable> mRunnableList = new ArrayList<Runnable>();

  public NumberPicker(Context context) {
    super(context);
    init(context, null);
  }

  public NumberPicker(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public NumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public void setOnInterceptListener(OnInterceptListener o) {
    mOnInterceptListener = o;
  }

  public void setOnNumberChangedListener(OnNumberChangedListener o) {
    mOnNumberChangedListener = o;
  }

  /**
   * The inner buttons and tap areas carry the flag themselves because the shared listeners check
   * isClickable on the view that was touched, not on the picker.
   */
  @Override
  public void setClickable(boolean clickable) {
    mExtraSubArea.setClickable(clickable);
    mExtraAddArea.setClickable(clickable);
    mSubButton.setClickable(clickable);
    mAddButton.setClickable(clickable);
    super.setClickable(clickable);
  }

  /**
   * Disabling also clears clickable on every part so taps are ignored, and fades the whole control
   * to half opacity.
   */
  @Override
  public void setEnabled(boolean enabled) {
    setClickable(enabled);
    setAlpha(enabled ? 1f : 0.5f);
    super.setEnabled(enabled);
  }

  /**
   * Only TextViews made after the factory is set get the new appearance, so the old ones are
   * removed first: ViewSwitcher accepts only two children and setFactory creates two fresh ones.
   * The shown text is then restored without animation, using the same empty-at-minimum rule.
   */
  public void setTextStyle(final int style) {
    this.mTextStyle = style;

    mTextSwitcher.removeAllViews();
    mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

      @Override
      public View makeView() {
        TextView t = new TextView(getContext());
        t.setTextAppearance(getContext(), mTextStyle);
        t.setSingleLine();
        FrameLayout.LayoutParams tvParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        t.setGravity(Gravity.CENTER);
        t.setLayoutParams(tvParams);
        return t;
      }
    });
    mTextSwitcher.setCurrentText((mNum == mMin && isCollapseWithMinValue) ? "" : String.valueOf(mNum));
  }

  public int getNum() {
    return mNum;
  }

  /**
   * <p class="note">
   * 强行设置数字
   */
  public void setCurrentNum(int num) {
    // Unlike a tap, this path skips the interceptor and the change listener, honours
    // mAllowOverflow, and collapses or expands with zero duration. With min 0, max 10 and no
    // overflow, 12 becomes 10, and the add button shows mMaxAddDrawable if one is set.
    synchronized (NumberPicker.this) {
      if (num < this.mMin) {
        num = this.mMin;
      }
      if (num > this.mMax && !mAllowOverflow) {
        num = this.mMax;
      }
      // Each swap runs only when the special edge drawable exists; without it, the button keeps
      // whatever image it has.
      if (num <= mMin) {
        if (mMinSubDrawable != null) {
          this.mSubButton.setImageDrawable(mMinSubDrawable);
        }
      } else {
        if (mMinSubDrawable != null) {
          this.mSubButton.setImageDrawable(mSubDrawable);
        }
      }
      
      if(num >= mMax){
        if(mMaxAddDrawable != null){
          this.mAddButton.setImageDrawable(mMaxAddDrawable);
        }
      }else{
        if(mMaxAddDrawable != null){
          this.mAddButton.setImageDrawable(mAddDrawable);
        }
      }
      
      mNum = num;
      String numString = (num == mMin && isCollapseWithMinValue) ? "" : String.valueOf(mNum);
      textSwitcherSetText(numString);
      setCollapsed(mNum == mMin, 0);
    }
  }

  /**
   * Shared by taps and long-press steps, and the result is always clamped to mMin..mMax. With step
   * 2, max 5 and mNum 4, an add requests 6, which becomes 5; a sub from 1 with min 0 requests -1
   * and lands on 0.
   */
  private void setNum(int num, boolean add) {
    // Compared before clamping, so a request that clamps back to the current value still counts as
    // a change and animates.
    numIsChanged = mNum != num;

    if (num < this.mMin) {
      num = this.mMin;
    }

    if (num > this.mMax) {
      num = this.mMax;
    }

    // The direction picks which slide animations the next setText plays.
    if (add) {
      mTextSwitcher.setInAnimation(mAddIn);
      mTextSwitcher.setOutAnimation(mAddOut);
    } else {
      mTextSwitcher.setInAnimation(mSubIn);
      mTextSwitcher.setOutAnimation(mSubOut);
    }
    
    // An interceptor returning true keeps mNum, the text and the collapse state unchanged and
    // skips the callback. Button images follow mNum below.
    if (mOnInterceptListener != null) {
      if (add) {
        if (!mOnInterceptListener.onAddIntercept(num)) {
          mNum = num;
          String numString = (num == mMin && isCollapseWithMinValue) ? "" : String.valueOf(mNum);
          textSwitcherSetText(numString);
          setCollapsed(mNum == mMin, mDuration);
          // <font color="#FF0000">触发回调</font>
          if (mOnNumberChangedListener != null && addDimClickListener == null) {
            mOnNumberChangedListener.add(mNum);
          }
        }
      } else {
        if (!mOnInterceptListener.onSubIntercept(num)) {
          mNum = num;
          String numString = (num == mMin && isCollapseWithMinValue) ? "" : String.valueOf(mNum);
          textSwitcherSetText(numString);
          setCollapsed(mNum == mMin, mDuration);
          // <font color="#FF0000">触发回调</font>
          if (mOnNumberChangedListener != null) {
            mOnNumberChangedListener.sub(mNum);
          }
        }
      }
    } else {
      mNum = num;
      String numString = (num == mMin && isCollapseWithMinValue) ? "" : String.valueOf(mNum);
      textSwitcherSetText(numString);
      setCollapsed(mNum == mMin, mDuration);
      // <font color="#FF0000">触发回调</font>
      if (add) {
        if (mOnNumberChangedListener != null && addDimClickListener == null) {
          mOnNumberChangedListener.add(mNum);
        }
      } else {
        if (mOnNumberChangedListener != null) {
          mOnNumberChangedListener.sub(mNum);
        }
      }
    }

    if(mNum == mMin){
      if (mMinSubDrawable != null) {
        this.mSubButton.setImageDrawable(mMinSubDrawable);
      }
    }else{
      if (mMinSubDrawable != null) {
        this.mSubButton.setImageDrawable(mSubDrawable);
      }
    }
    if(mNum == mMax){
      if(mMaxAddDrawable != null){
        this.mAddButton.setImageDrawable(mMaxAddDrawable);
      }
    }else{
      if(mMaxAddDrawable != null){
        this.mAddButton.setImageDrawable(mAddDrawable);
      }
    }
  }

  public void setRange(int min, int max) {
    // A valid range is stored as given. Otherwise a negative min becomes 0 and a max below min
    // becomes min, or 0 when min is negative; the other bound is left as it was.
    if (min < 0 || max < min) {
      // For example, setRange(3, 1) leaves mMin as it was and sets mMax to 3, while setRange(-2,
      // 5) sets mMin to 0 and leaves mMax unchanged.
      if (min < 0) {
        this.mMin = 0;
      }
      if (max < min) {
        this.mMax = Math.max(min, 0);
      }
    } else {
      this.mMax = max;
      this.mMin = min;
    }
  }

  public boolean isCollapsed() {
    return mIsCollapsed;
  }

  /**
   * Only records the flag: no animation runs and child visibility stays as it is.
   * WrapperView.setWidth reads this flag to decide when to reveal the children.
   */
  public void setCollapsed(boolean isCollapsed) {
    mIsCollapsed = isCollapsed;
  }

  /**
   * <p class="note">
   * 设定是否可以超出最大数
   */
  public void setAllowOverflow(boolean allowOverflow) {
    this.mAllowOverflow = allowOverflow;
  }

  public int getStepSize() {
    return mStepSize;
  }

  /**
   * <p class="note">
   * 设定每次点击增减步长，默认为1
   */
  public void setStepSize(int stepSize) {
    // Each tap moves by this amount before clamping; long presses queue only values reachable in
    // whole steps inside the range.
    this.mStepSize = stepSize;
  }

  public int getMin() {
    return mMin;
  }

  public int getMax() {
    return mMax;
  }

  public boolean isIsIndicator() {
    return mIsIndicator;
  }

  /**
   * When true, the shared tap and long-press listeners ignore input; setCurrentNum still works.
   */
  public void setIsIndicator(boolean isIndicator) {
    this.mIsIndicator = isIndicator;
  }

  public Drawable getBg() {
    return mBg;
  }

  /**
   * Applied to the inner box, not to the outer layout.
   */
  public void setBg(Drawable bg) {
    relativeLayout.setBackgroundDrawable(bg);
    mBg = bg;
  }

  public Drawable getSubDrawable() {
    return mSubDrawable;
  }

  /**
   * Shown immediately; setNum and setCurrentNum switch back to it later only when mMinSubDrawable
   * is set.
   */
  public void setSubDrawable(Drawable subDrawable) {
    mSubDrawable = subDrawable;
    if (mSubButton != null) {
      mSubButton.setImageDrawable(subDrawable);
    }
  }
  
  /**
   * Stored only; it appears the next time setNum or setCurrentNum reaches the minimum.
   */
  public void setMinSubDrawable(Drawable minSubDrawable){
    mMinSubDrawable = minSubDrawable;
  }

  public Drawable getAddDrawable() {
    return mAddDrawable;
  }

  /**
   * At or above mMax the max drawable wins when one exists, but the new drawable is still stored
   * for when the value drops.
   */
  public void setAddDrawable(Drawable addDrawable) {
    mAddDrawable = addDrawable;
    if (null != mAddButton) {
      if(getNum() >= mMax){
        if(mMaxAddDrawable != null){
          mAddButton.setImageDrawable(mMaxAddDrawable);
          return;
        }
      }
      mAddButton.setImageDrawable(mAddDrawable);
    }
  }
  
  /**
   * A null argument is ignored, so once a max drawable is set it cannot be cleared here.
   */
  public void setMaxAddDrawable(Drawable maxAddDrawable){
    if(null != maxAddDrawable){
      mMaxAddDrawable = maxAddDrawable; 
    }
  }

  /**
   * Worked geometry with mWidth 200, mHeight 80, mPadding 10 and no actionIconWidth: the inner box
   * is 180 by 60 with margins of 10, each button is 60 square, and the text fills 180 - 120 = 60
   * between them.
   */
  private void initView(Context context) {
    relativeLayout = new RelativeLayout(getContext());
    LayoutParams relativeLp = new LayoutParams(mWidth - mPadding - mPadding, mHeight - mPadding
        - mPadding);
    relativeLp.setMargins(mPadding, mPadding, mPadding, mPadding);
    relativeLp.addRule(RelativeLayout.CENTER_IN_PARENT);
    relativeLayout.setLayoutParams(relativeLp);
    relativeLayout.setBackgroundDrawable(mBg);

    // Full-height square tap areas sit on the outer layout and reuse the button ids, so the shared
    // listeners treat them like the buttons. The add area aligns right; the sub area stays at the
    // left and hidden until expansion.
    mExtraAddArea = new View(getContext());
    mExtraAddArea.setId(R.id.add_btn);
    LayoutParams paramsExtraArea = new LayoutParams(mHeight, mHeight);
    paramsExtraArea.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    mExtraAddArea.setLayoutParams(paramsExtraArea);
    addView(mExtraAddArea);

    mExtraSubArea = new View(getContext());
    mExtraSubArea.setId(R.id.sub_btn);
    mExtraSubArea.setLayoutParams(new LayoutParams(mHeight, mHeight));
    addView(mExtraSubArea);
    mExtraSubArea.setVisibility(View.GONE);

    // <font color="#FF0000">初始化减号</font>
    mSubButton = new ImageView(context);
    mSubButton.setId(R.id.sub_btn);
    mSubButton.setScaleType(ImageView.ScaleType.CENTER);
    mSubButton.setImageDrawable(mSubDrawable);
    // With actionIconWidth set, the button is the icon plus padding on both sides; otherwise it is
    // a square of the inner height.
    int width = actionIconWidth != 0 ? (mPadding + actionIconWidth + mPadding)
        : (mHeight - mPadding - mPadding);
    LayoutParams paramsMinus = new LayoutParams(width, mHeight - mPadding - mPadding);
    if (actionMargin > 0) {
      paramsMinus.leftMargin = actionMargin;
    }
    mSubButton.setLayoutParams(paramsMinus);
    relativeLayout.addView(mSubButton);

    // <font color="#FF0000">初始化数字</font>
    mTextSwitcher = new TextSwitcher(context);
    mTextSwitcher.setFactory(new ViewSwitcher.ViewFactory() {

      @Override
      public View makeView() {
        TextView t = new TextView(context);
        t.setTextAppearance(context, mTextStyle);
        t.setSingleLine();
        FrameLayout.LayoutParams tvParams = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
        t.setGravity(Gravity.CENTER);
        t.setLayoutParams(tvParams);
        return t;
      }
    });
    // <font color="#FF0000">初始化数字切换动画</font>
    mAddIn = AnimationUtils.loadAnimation(context, R.anim.add_in_anim);
    mAddOut = AnimationUtils.loadAnimation(context, R.anim.add_out_anim);
    mSubIn = AnimationUtils.loadAnimation(context, R.anim.sub_in_anim);
    mSubOut = AnimationUtils.loadAnimation(context, R.anim.sub_out_anim);

    // <font color="#FF0000">初始化加号</font>
    mAddButton = new ImageView(context);
    mAddButton.setId(R.id.add_btn);
    mAddButton.setScaleType(ImageView.ScaleType.CENTER);
    mAddButton.setImageDrawable(mAddDrawable);
    width = actionIconWidth != 0 ? (mPadding + actionIconWidth + mPadding) : (mHeight - mPadding
        - mPadding);
    LayoutParams paramsPlus = new LayoutParams(width, mHeight - mPadding - mPadding);
    paramsPlus.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    if (actionMargin > 0) {
      paramsPlus.rightMargin = actionMargin;
    }
    mAddButton.setLayoutParams(paramsPlus);
    relativeLayout.addView(mAddButton);

    // RIGHT_OF and LEFT_OF resolve against siblings in the inner box, so they refer to the two
    // buttons, not to the outer tap areas with the same ids.
    width = actionIconWidth != 0 ? ViewGroup.LayoutParams.WRAP_CONTENT
        : (mWidth - mPadding - mPadding - ((mHeight - mPadding - mPadding)) * 2);
    LayoutParams paramsTextSwitcher = new LayoutParams(width, mHeight - mPadding - mPadding);
    paramsTextSwitcher.addRule(RelativeLayout.RIGHT_OF, R.id.sub_btn);
    paramsTextSwitcher.addRule(RelativeLayout.LEFT_OF, R.id.add_btn);
    relativeLayout.addView(mTextSwitcher, paramsTextSwitcher);
    addView(relativeLayout);

    // Start collapsed: only the plus is visible until WrapperView reveals the rest at full width.
    mSubButton.setVisibility(View.GONE);
    mTextSwitcher.setVisibility(View.GONE);

    // ObjectAnimator drives this wrapper's width property through its getWidth and setWidth
    // methods.
    mWrapperView = new WrapperView(this);
  }

  /**
   * Collapsing hides the minus side and the text at once, then shrinks to mHeight. Expanding only
   * grows to mWidth, and the hidden views return when WrapperView sees the final width.
   */
  private void setCollapsed(boolean isCollapsed, int duration) {
    // The first call after attribute init jumps straight to its width, so the initial state
    // appears without animation.
    if (mIsInit) {
      duration = 0;
    }
    mIsInit = false;
    if (isCollapsed && isCollapseWithMinValue) {
      mExtraSubArea.setVisibility(GONE);
      mSubButton.setVisibility(GONE);
      mTextSwitcher.setVisibility(GONE);
      ObjectAnimator.ofInt(mWrapperView, "width", mHeight).setDuration(duration).start();
    } else {
      ObjectAnimator.ofInt(mWrapperView, "width", mWidth).setDuration(duration).start();
    }
  }

  /**
   * Rebinds every listener from the current flags, which is why both long-press setters call it;
   * the add button takes the disabled-add listener when one is installed. Touch listeners are
   * bound only where long press is enabled, because they exist to stop long-press steps.
   */
  private void initListener() {
    mSubButton.setOnClickListener(onClickListener);
    mAddButton.setOnClickListener(addDimClickListener != null ? addDimClickListener : onClickListener);
    mExtraSubArea.setOnClickListener(onClickListener);
    mExtraAddArea.setOnClickListener(onClickListener);
    if (isEnableAddLongPress()) {
      mAddButton.setOnLongClickListener(onLongClickListener);
      mAddButton.setOnTouchListener(onTouchListener);
      mExtraAddArea.setOnLongClickListener(onLongClickListener);
      mExtraAddArea.setOnTouchListener(onTouchListener);
    } else {
      mAddButton.setOnLongClickListener(null);
      mAddButton.setOnTouchListener(null);
      mExtraAddArea.setOnLongClickListener(null);
      mExtraAddArea.setOnTouchListener(null);
    }
    if (isEnableSubLongPress()) {
      mSubButton.setOnLongClickListener(onLongClickListener);
      mSubButton.setOnTouchListener(onTouchListener);
      mExtraSubArea.setOnLongClickListener(onLongClickListener);
      mExtraSubArea.setOnTouchListener(onTouchListener);
    } else {
      mSubButton.setOnLongClickListener(null);
      mSubButton.setOnTouchListener(null);
      mExtraSubArea.setOnLongClickListener(null);
      mExtraSubArea.setOnTouchListener(null);
    }
    // <font color="#FF0000">消费数字区域的点击，不做处理</font>
    mTextSwitcher.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
      }
    });
  }

  /**
   * Attributes are read by their index in the styleable array. Width and height default to 90dp
   * and 30dp, padding to 5dp, step to 1 and duration to 300 ms. Both sizes then grow by twice the
   * padding: at a density of 2, wrap_content gives 180 + 20 = 200 px wide and 60 + 20 = 80 px
   * high.
   */
  private void init(Context context, AttributeSet attrs) {
    if (null != attrs) {
      mIsInit = true;
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberPicker);
      int subId = typedArray.getResourceId(18, -1);
      mSubDrawable = context.getResources().getDrawable(
          subId == -1 ? R.drawable.sr2_tm_sub : subId);
      int addId = typedArray.getResourceId(5, -1);
      mAddDrawable = context.getResources().getDrawable(
          addId == -1 ? R.drawable.sr2_tm_plus : addId);
      mIsIndicator = typedArray.getBoolean(11, false);
      mMax = typedArray.getInteger(13, 0);
      mMin = typedArray.getInteger(15, 0);
      // Passing the values just read back through setRange applies its corrections, such as a
      // negative min becoming 0.
      setRange(mMin, mMax);
      mStepSize = typedArray.getInteger(17, 1);
      mTextStyle = typedArray.getResourceId(19, R.style.BR14B);
      mDuration = typedArray.getInteger(7, 300);
      mIsEnableAddLongPress = typedArray.getBoolean(9, mIsEnableAddLongPress);
      mIsEnableSubLongPress = typedArray.getBoolean(10, mIsEnableSubLongPress);
      isCollapseWithMinValue = typedArray.getBoolean(8, isCollapseWithMinValue);
      mBg = typedArray.getDrawable(0);
      mMaxAddDrawable = typedArray.getDrawable(14);
      mMinSubDrawable = typedArray.getDrawable(16);
      mAllowOverflow = typedArray.getBoolean(12, false);
      if (null == mBg) {
        mBg = context.getResources().getDrawable(R.drawable.number_picker_bg);
      }

      actionIconWidth = typedArray.getDimensionPixelOffset(3, 0);
      actionMargin = typedArray.getDimensionPixelOffset(4, 0);

      mPadding = (int) typedArray.getDimension(6,
          TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()));
      int width = typedArray.getLayoutDimension(1, LayoutParams.WRAP_CONTENT);
      int height = typedArray.getLayoutDimension(2, LayoutParams.WRAP_CONTENT);
      if (width == LayoutParams.WRAP_CONTENT) {
        mWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
      } else {
        mWidth = width;
      }
      mWidth += mPadding + mPadding;
      if (height == LayoutParams.WRAP_CONTENT) {
        mHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
      } else {
        mHeight = height;
      }
      mHeight += mPadding + mPadding;
      typedArray.recycle();

      // initView bakes mWidth, mHeight and mPadding into fixed layout params, so it must run after
      // all sizes are known.
      initView(context);
      initListener();
    }
  }

  /**
   * An unconstrained or at-most width becomes exactly 90dp; an exact width passes through
   * unchanged.
   */
  private int measureWidth(int measureSpec) {
    int specMode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);
    if (specMode != MeasureSpec.EXACTLY) {
      specSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
      specMode = MeasureSpec.EXACTLY;
    }
    return MeasureSpec.makeMeasureSpec(specSize, specMode);
  }

  /**
   * Unlike measureWidth, the padding is added to every result, so an exact 60 px height with 10 px
   * padding is measured as 80 px.
   */
  private int measureHeight(int measureSpec) {
    int specMode = MeasureSpec.getMode(measureSpec);
    int specSize = MeasureSpec.getSize(measureSpec);
    if (specMode != MeasureSpec.EXACTLY) {
      specSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
      specMode = MeasureSpec.EXACTLY;
    }
    specSize += mPadding + mPadding;
    return MeasureSpec.makeMeasureSpec(specSize, specMode);
  }

  /**
   * Before the first setCollapsed, the width is pinned to the square mHeight to match the
   * collapsed start.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super
        .onMeasure(mIsInit ? MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY) :
            measureWidth(widthMeasureSpec),
            measureHeight(heightMeasureSpec));
  }

  /**
   * Exposes the picker's layout width as an int property for ObjectAnimator; the single-value
   * ofInt calls take their start value from getWidth.
   */
  class WrapperView {

    private View mTarget;

    WrapperView(View target) {
      mTarget = target;
    }

    public int getWidth() {
      return mTarget.getLayoutParams().width;
    }

    /**
     * The animator's last frame delivers the exact end value, so these equality tests fire at the
     * ends of an animation. Reaching mHeight marks the control collapsed, and reaching mWidth from
     * collapsed reveals the minus side and the text.
     */
    public void setWidth(int width) {
      if (!NumberPicker.this.mIsCollapsed && width == mHeight) {
        NumberPicker.this.mIsCollapsed = true;
      }

      if (NumberPicker.this.mIsCollapsed && width == mWidth) {
        mExtraSubArea.setVisibility(VISIBLE);
        mSubButton.setVisibility(VISIBLE);
        mTextSwitcher.setVisibility(VISIBLE);
        NumberPicker.this.mIsCollapsed = false;
      }

      // Writing the layout params and requesting layout makes onMeasure see the new width on each
      // frame.
      mTarget.getLayoutParams().width = width;
      mTarget.requestLayout();
    }
  }

  final View.OnClickListener onClickListener = new View.OnClickListener() {

    @Override
    public void onClick(View v) {
      // Views made unclickable through setClickable or setEnabled, and indicator pickers, ignore
      // taps here.
      if (!v.isClickable() || mIsIndicator) {
        return;
      }
      // A button and its tap area share an id, so both land in the same case.
      switch (v.getId()) {
      case R.id.sub_btn:
        // At the minimum no step runs, but sub is still reported with the unchanged value, so the
        // listener learns of a tap on an exhausted minus.
        if (mNum > mMin) {
          setNum(mNum - mStepSize, false);
        } else if (mNum == mMin) {
          if(null != mOnNumberChangedListener){
            mOnNumberChangedListener.sub(mNum);
          }
        }
        break;
      case R.id.add_btn:
        // While a disabled-add listener is installed, add taps from the outer tap area are ignored
        // here as well.
        if (null == addDimClickListener) {
          if (mNum < mMax) {
            setNum(mNum + mStepSize, true);
          } else if (mNum == mMax || (mNum > mMax && mAllowOverflow)) {
            if (null != mOnNumberChangedListener) {
              mOnNumberChangedListener.add(mNum);
            }
          }
        }
        break;
      default:
        break;
      }
    }
  };

  /**
   * setText slides in the other view using the animations chosen in setNum, while setCurrentText
   * replaces the shown text with no animation. The flag is cleared so that later calls default to
   * instant.
   */
  final private void textSwitcherSetText(final String text) {
    if (numIsChanged) {
      mTextSwitcher.setText(text);
    } else {
      mTextSwitcher.setCurrentText(text);
    }
    numIsChanged = false;
  }

  final View.OnLongClickListener onLongClickListener = new View.OnLongClickListener() {

    @Override
    public boolean onLongClick(final View v) {
      // Returning false lets the press end as an ordinary click, which the click listener also
      // ignores.
      if (!v.isClickable() || mIsIndicator) {
        return false;
      }
      switch (v.getId()) {
      case R.id.sub_btn:
        if (mNum > mMin) {
          mIsSubLongPressed = true;
          int delay = LONG_PRESS_DELAY;
          mRunnableList.clear();
          // Queues one runnable per step of mStepSize, from mNum - mStepSize down to mMin, 200 ms
          // apart. With mNum 5, step 1 and min 0, the values 4, 3, 2, 1 and 0 arrive at 200, 400,
          // 600, 800 and 1000 ms.
          for (int i = mNum - mStepSize; i >= mMin && mIsSubLongPressed; i -= mStepSize, delay += LONG_PRESS_DELAY) {
            final int tmp = i;
            Runnable r = new Runnable() {

              @Override
              public void run() {
                // Each step re-checks the flag, so a step that fires after release does nothing.
                if (mIsSubLongPressed) {
                  setNum(tmp, false);
                }
              }
            };
            mRunnableList.add(r);
            getHandler().postDelayed(r, delay);
          }
        } else if (mNum == mMin) {
          if(null != mOnNumberChangedListener){
            mOnNumberChangedListener.sub(mNum);
          }
        }
        break;
      case R.id.add_btn:
        if (null == addDimClickListener) {
          if (mNum < mMax) {
            mIsAddLongPressed = true;
            int delay = LONG_PRESS_DELAY;
            mRunnableList.clear();
            // Mirrors the sub loop upward: mNum 2, step 3 and max 10 queue 5 and 8 at 200 and 400
            // ms. A value past mMax is never queued, so a long press never clamps.
            for (int i = mNum + mStepSize; i <= mMax && mIsAddLongPressed; i += mStepSize, delay += LONG_PRESS_DELAY) {
              final int tmp = i;
              Runnable r = new Runnable() {

                @Override
                public void run() {
                  if (mIsAddLongPressed) {
                    setNum(tmp, true);
                  }
                }
              };
              mRunnableList.add(r);
              getHandler().postDelayed(r, delay);
            }
          } else if (mNum == mMax) {
            if (null != mOnNumberChangedListener && null == addDimClickListener) {
              mOnNumberChangedListener.add(mNum);
            }
          }
        }
        break;
      default:
        break;
      }
      // Consumed even when nothing was queued, so no click follows the long press.
      return true;
    }
  };

  final View.OnTouchListener onTouchListener = new View.OnTouchListener() {

    @Override
    public boolean onTouch(View v, MotionEvent event) {
      if (!v.isClickable()) {
        return false;
      }
      switch (event.getAction()) {
      // Release or cancel stops both directions and removes every queued step.
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        mIsAddLongPressed = false;
        mIsSubLongPressed = false;
        for (Runnable r : mRunnableList) {
          getHandler().removeCallbacks(r);
        }
        break;
      default:
        break;
      }
      // Returning false keeps the view's own click and long-click detection running.
      return false;
    }
  };

  /**
   * sub and add receive the value after a step, or the unchanged value when a tap hits an
   * exhausted end.
   */
  public interface OnNumberChangedListener {

    void sub(int num);

    void add(int num);
  }

  /**
   * Returning true vetoes the proposed value, which has already been clamped.
   */
  public interface OnInterceptListener {

    boolean onAddIntercept(int num);

    boolean onSubIntercept(int num);
  }

  /**
   * These setters assign the raw field only: no clamping, no text or drawable refresh and no
   * collapse change until the next setNum or setCurrentNum.
   */
  public void setMinNumber(int min) {
    this.mMin = min;
  }

  public void setmNum(int num) {
    this.mNum = num;
  }

  public void setmMax(int max) {
    this.mMax = max;
  }

  /**
   * Unboxes the argument, so null throws a NullPointerException.
   */
  public void setMax(Integer mMaxDrawLine) {
    setmMax(mMaxDrawLine);
  }

  public void setmMin(int min) {
    this.mMin = min;
  }
  
  /**
   * While non-null, this replaces the add button's click handling and suppresses every add report
   * from taps, long presses and setNum.
   */
  private View.OnClickListener addDimClickListener = null;

  /**
   * The disabled add button stops dispatching clicks, while the outer add tap area stays active.
   * The drawable goes through setAddDrawable, so it replaces the stored add drawable that later
   * refreshes restore.
   */
  public void disabled(Drawable disableDrawable) {
    mAddButton.setEnabled(false);
    setAddDrawable(disableDrawable);
  }

  /**
   * <p class="note">
   * 最大值按钮 disabled_Click_Listener
   */
  public void setDisableClickListener(View.OnClickListener disableClickListener) {
    // Takes effect on the add button immediately; initListener reapplies it on later rebinds.
    this.addDimClickListener = disableClickListener;
    mAddButton.setOnClickListener(addDimClickListener);
  }

  /**
   * Restores the shared click handler on the add button and re-enables add reports.
   */
  public void clearDisableClickListener() {
    addDimClickListener = null;
    mAddButton.setOnClickListener(onClickListener);
  }

  public void setNeedRequestLayout(boolean needRequestLayout) {
    this.needRequestLayout = needRequestLayout;

  }

}
