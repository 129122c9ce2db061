/*
 * Builds a code-entry field from a row of codeLength TextView boxes and an invisible numeric
 * EditText laid over the row to take keyboard input. The constructor reads styled attributes into
 * the fields, then initViews builds the boxes, adds the input field and highlights box 0, so every
 * field must be set before initViews runs. Typed text goes to a CodeTextWatcher that receives this
 * view, and the static helpers expose inputData, the boxes, the listener and the highlight to such
 * outside code. The px/dp/sp helpers round conversions to whole numbers.
 */
package com.platform.tuhuahua.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.platform.tuhuahua.R;

import java.util.ArrayList;
import java.util.List;

import lorlelin.CodeTextWatcher;

public class VerificationCodeView extends RelativeLayout {
    // 验证码的长度，默认为6
    public int codeLength = 6;

    // 隐藏的输入框，用于处理键盘输入
    public EditText inputEditText;

    // 存储所有验证码显示框的列表
    public List<TextView> codeViews = new ArrayList<>();

    // 当前输入的验证码字符串
    public String inputData;

    // 输入完成的监听器
    public CodeCompleteListener listener;

    // 验证码显示框未选中时的背景资源ID
    public int normalBackgroundRes = R.drawable.shape_dialog_bg;

    // 验证码显示框选中时的背景资源ID
    public int selectedBackgroundRes = R.drawable.shape_dialog_bg;

    // 验证码显示框之间的间距
    // 注意：最后一个验证码框不会添加右边距
    public int itemMargin = 10;
    /**
     * These start as raw pixel counts. The loop below visits only attributes actually given, so a
     * missing width keeps 45 px, not 45 dp.
     */
    public int itemWidth = 45;
    public int itemHeight = 45;

    /**
     * Applied with COMPLEX_UNIT_PX, so it is a pixel size like the attribute values read below.
     */
    public float textSize = 8.0F;
    public int textColor;

    /**
     * 验证码输入完成的监听接口
     */
    public interface CodeCompleteListener {
        void onCodeComplete(String code);//用户完成输入的回调
        void onInputChanged(String code);//用户在输入
    }

    /**
     * 单参数构造函数
     * 用于代码创建View时使用
     *
     * @param context 上下文对象
     */
    public VerificationCodeView(Context context) {
        this(context, null);
    }

    /**
     * 双参数构造函数
     * 用于XML布局文件创建View时使用
     * 
     * @param context 上下文对象
     * @param attrs   属性集合
     */
    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 三参数构造函数
     * 实际的初始化逻辑在这里执行
     * 
     * @param context      上下文对象
     * @param attrs        属性集合
     * @param defStyleAttr 默认样式
     */
    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 获取自定义属性
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VerificationCodeView,
                defStyleAttr, 0);

        // 遍历所有自定义属性并设置对应的值
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            // attr is an index into R.styleable.VerificationCodeView, so each numbered branch
            // depends on the order of that array.
            int attr = ta.getIndex(i);

            if (attr == 2) {
                // 设置验证码位数
                codeLength = ta.getInteger(attr, 6);

            } else if (attr == 5) {
                // 设置文字颜色
                textColor = ta.getColor(attr, Color.BLACK);

            } else if (attr == 6) {
                // 设置文字大小
                textSize = ta.getDimensionPixelSize((attr), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                        8, getResources().getDisplayMetrics()));

            } else if (attr == 7) {
                // 设置每个输入框的宽度
                itemWidth = ta.getDimensionPixelSize(attr, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        45, getResources().getDisplayMetrics()));

            } else if (attr == 3) {
                // 设置每个输入框的高度
                itemHeight = ta.getDimensionPixelSize((attr), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        45, getResources().getDisplayMetrics()));

            } else if (attr == 4) {
                // 设置输入框之间的间距
                itemMargin = ta.getDimensionPixelSize((attr), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,                        10, getResources().getDisplayMetrics()));

            } else if (attr == 1) {
                // 设置未选中时的背景
                normalBackgroundRes = ta.getResourceId(attr, R.drawable.shape_dialog_bg);

            } else if (attr == 0) {
                // 设置选中时的背景
                selectedBackgroundRes = ta.getResourceId(attr, R.drawable.shape_dialog_bg);
            }
        }

        // 回收TypedArray
        ta.recycle();

        // 初始化UI组件
        initViews();
    }

    /**
     * Static accessors give code that holds the view, such as the CodeTextWatcher built in
     * createInputField, access to this state. updateInputData returns its argument so a caller can
     * store and use the text in one expression.
     */
    public static String getInputData(VerificationCodeView view) {
        return view.inputData;
    }

    public static int getCodeLength(VerificationCodeView view) {
        return view.codeLength;
    }

    public static List<TextView> getCodeViews(VerificationCodeView view) {
        return view.codeViews;
    }

    public static CodeCompleteListener getListener(VerificationCodeView view) {
        return view.listener;
    }

    public static String updateInputData(VerificationCodeView view, String inputData) {
        view.inputData = inputData;
        return inputData;
    }

    public static void highlightPosition(VerificationCodeView view, int position) {
        view.selectCodeView(position);
    }

    /**
     * 初始化所有子视图
     */
    private void initViews() {
        // Boxes come first because selectCodeView(0) indexes codeViews. The EditText is added last
        // so it lies over the row and receives the taps. A codeLength of 0 makes selectCodeView(0)
        // throw IndexOutOfBoundsException.
        createCodeViews();    // 创建验证码显示框
        createInputField();   // 创建隐藏的输入框
        selectCodeView(0);    // 选中第一个验证码框
    }

    /**
     * 选中指定位置的验证码框
     * 
     * @param position 要选中的验证码框的位置
     */
    private void selectCodeView(int position) {
        // position must lie between 0 and codeLength - 1, otherwise codeViews.get throws.
        highlightView(codeViews.get(position));
    }

    /**
     * 将所有验证码框恢复为未选中背景，再给指定框设置选中背景
     */
    private void highlightView(TextView view) {
        // Resets every box before marking one, so exactly one box carries the selected background.
        for (int i = 0; i < codeLength; i++) {
            codeViews.get(i).setBackgroundResource(normalBackgroundRes);
        }
        view.setBackgroundResource(selectedBackgroundRes);
    }

    /**
     * 创建验证码显示框
     * 使用LinearLayout水平排列多个TextView
     */
    private void createCodeViews() {
        // 创建水平方向的线性布局
        LinearLayout linearLayout = new LinearLayout(getContext());
        // Added before its params are read because addView assigns default RelativeLayout params;
        // before that, getLayoutParams returns null and the field writes below would fail.
        addView(linearLayout);

        // 设置线性布局的属性
        LayoutParams linearLayoutParams = (LayoutParams) linearLayout.getLayoutParams();
        linearLayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        linearLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        linearLayout.setOrientation(LinearLayout.HORIZONTAL); // 水平排列
        linearLayout.setGravity(Gravity.CENTER);              // 居中对齐

        // 根据验证码长度创建对应数量的数字框
        for (int i = 0; i < codeLength; i++) {
            // 创建单个数字显示框
            TextView sectionView = new TextView(getContext());
            // Same pattern: adding the box to the LinearLayout gives it LinearLayout.LayoutParams
            // to edit. With codeLength 6, itemWidth 45 and itemMargin 10, the row needs 6 × 45 + 5
            // × 10 = 320 px.
            linearLayout.addView(sectionView);

            // 设置数字框的布局参数
            LinearLayout.LayoutParams sectionParams = (LinearLayout.LayoutParams) sectionView.getLayoutParams();
            sectionParams.width = itemWidth;
            sectionParams.height = itemHeight;

            // 最后一个数字框不添加右边距
            if (i == codeLength - 1) {
                sectionParams.rightMargin = 0;
            } else {
                sectionParams.rightMargin = itemMargin;
            }

            // 设置数字框的样式
            sectionView.setBackgroundResource(normalBackgroundRes);
            sectionView.setGravity(Gravity.CENTER);            // 文字居中对齐
            sectionView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            sectionView.setTextColor(textColor);           // 设置文字颜色

            // 将数字框添加到集合中
            codeViews.add(sectionView);
        }
    }

    /**
     * 创建隐藏的输入框
     * 用于捕获键盘输入事件
     */
    private void createInputField() {
        // 创建不可见的输入框
        inputEditText = new EditText(getContext());
        addView(inputEditText);

        // 设置输入框的布局参数
        LayoutParams inputEditTextParams = (LayoutParams) inputEditText.getLayoutParams();
        inputEditTextParams.width = LayoutParams.MATCH_PARENT;  // 宽度占满父容器
        // Matching the box height lets the invisible field cover the row, so tapping any box
        // reaches it; its length filter below equals codeLength, so its text never exceeds the box
        // count.
        inputEditTextParams.height = itemHeight;                // 高度与单个数字框相同
        inputEditText.setLayoutParams(inputEditTextParams);

        // 设置输入法相关属性
        inputEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);

        // 隐藏光标
        inputEditText.setCursorVisible(false);

        // 限制输入长度
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeLength)});

        // 设置只允许输入数字
        inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        // 使输入框透明、无文字、无背景
        inputEditText.setTextSize(0);
        // Together with the zero text size, removing the background hides the field while it still
        // holds focus and text.
        inputEditText.setBackgroundResource(0);

        // 添加文本变化监听器
        inputEditText.addTextChangedListener(new CodeTextWatcher(this));
    }

    /**
     * 设置输入数据并更新UI显示
     * 
     * @param inputData 要设置的验证码字符串
     */
    public void setInputData(String inputData) {
        // 设置输入数据
        this.inputData = inputData;

        // 更新输入框的显示
        inputEditText.setText(inputData);
    }

    /**
     * 设置验证码输入完成的监听器
     * 用于获取监听结果
     * 
     * @param listener 监听器实现
     */
    public void setOnVerificationCodeCompleteListener(CodeCompleteListener listener) {
        this.listener = listener;
    }

    /**
     * Each conversion adds 0.5 before the int cast, rounding to nearest for positive values: 45 dp
     * at density 1.5 gives 67.5 + 0.5 = 68 px.
     */
    public int dpToPx(float dp) {
        // 将 dp 转换为像素值
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    public int spToPx(float sp) {
        // 将 sp 转换为像素值
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scaledDensity + 0.5f);
    }

    public int pxToDp(float px) {
        // 将像素值转换为 dp
        float density = getContext().getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 100 px at density 3 gives 33.33 + 0.5, truncated to 33 dp.
        return (int) (px / density + 0.5f);
    }

    public int pxToSp(float px) {
        // 将像素值转换为 sp
        float scaledDensity = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (px / scaledDensity + 0.5f);
    }

}
