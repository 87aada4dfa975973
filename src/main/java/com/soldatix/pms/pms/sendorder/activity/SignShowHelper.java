/*
 * Builds signature displays from signature beans. filter splits them by role, and fill rebuilds a
 * container with one column per signature. addSignView builds each column: an optional name label
 * above a 90 by 90 dp image that Glide loads from the signature's URL. The show methods run filter
 * and then fill, first for the presenter container and then for the receiver container;
 * fillImageUrls wraps bare URLs in beans so they reuse the same column layout.
 */
package com.soldatix.pms.pms.sendorder.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.soldatix.pms.R;
import com.soldatix.pms.pms.SystemEnv;
import com.soldatix.pms.pms.sendorder.bean.SignBean;

import java.util.ArrayList;
import java.util.List;

public class SignShowHelper {

    /**
     * filter treats any role other than ROLE_PRESENTER, including a null role, as a receiver.
     */
    public static final String ROLE_RECEIVER = "0";   // 接单人
    public static final String ROLE_PRESENTER = "1";  // 出单人

    private SignShowHelper() {
    }

    /**
     * 判断签名是否属于出单人。
     */
    public static boolean isPresenter(SignBean bean) {
        // Gives false for a null bean or a null role, because the constant is the object equals is
        // called on.
        return bean != null && ROLE_PRESENTER.equals(bean.getRole());
    }

    /**
     * 按角色分组展示签名，显示姓名。
     *
     * @param presenterLayout 出单人签名容器
     * @param receiverLayout  接单人签名容器
     * @param signs           签名列表
     */
    public static void show(Activity activity,
                            LinearLayout presenterLayout,
                            LinearLayout receiverLayout,
                            List<SignBean> signs) {
        show(activity, presenterLayout, receiverLayout, signs, true);
    }

    /**
     * 带开关的展示版本。encode=false 时隐藏姓名文字，只显示签名图片。
     */
    public static void show(Activity activity,
                            LinearLayout presenterLayout,
                            LinearLayout receiverLayout,
                            List<SignBean> signs,
                            boolean encode) {
        // Both calls read the same list, so each signature with a URL lands in exactly one
        // container, and one with an empty URL appears in neither.
        fill(activity, presenterLayout, filter(signs, true), encode);
        fill(activity, receiverLayout, filter(signs, false), encode);
    }

    /**
     * 按角色过滤工具方法，页面也可以用于自定义样式。
     */
    public static List<SignBean> filter(List<SignBean> signs, boolean wantPresenter) {
        List<SignBean> out = new ArrayList<>();
        if (signs == null) {
            return out;
        }
        for (SignBean bean : signs) {
            // Signatures without an image URL are dropped here, so a role whose entries are all
            // unsigned gets an empty list and an empty container.
            if (bean == null || TextUtils.isEmpty(bean.getSignatureURL())) {
                continue;
            }
            // Example: beans with roles "1", "0" and null give only the "1" bean when
            // wantPresenter is true, and the other two when it is false.
            if (isPresenter(bean) == wantPresenter) {
                out.add(bean);
            }
        }
        return out;
    }

    /**
     * 填充签名列表：姓名在上（14sp）、图片在下（90dp x 90dp，居中缩放）。
     */
    public static void fill(Activity activity, LinearLayout container, List<SignBean> signs) {
        fill(activity, container, signs, true);
    }

    /**
     * 带开关的签名填充，encode=false 时只显示签名图片。
     */
    public static void fill(Activity activity,
                            LinearLayout container,
                            List<SignBean> signs,
                            boolean encode) {
        // Clearing first makes repeated calls replace the shown signatures rather than append to
        // them; a null or empty list leaves the container blank.
        container.removeAllViews();
        if (signs == null || signs.isEmpty()) {
            return;
        }
        for (SignBean bean : signs) {
            addSignView(activity, container, bean, encode);
        }
    }

    /**
     * Fills signature images whose response only contains signature URLs.
     */
    public static void fillImageUrls(Activity activity,
                                     LinearLayout container,
                                     List<String> signatureUrls) {
        container.removeAllViews();
        if (signatureUrls == null || signatureUrls.isEmpty()) {
            return;
        }
        for (String signatureUrl : signatureUrls) {
            if (TextUtils.isEmpty(signatureUrl)) {
                continue;
            }
            // These beans carry only a URL, so no name label appears even though encode is passed
            // as true.
            SignBean bean = new SignBean();
            bean.setSignatureURL(signatureUrl);
            addSignView(activity, container, bean, true);
        }
    }

    private static void addSignView(Activity activity, LinearLayout container, SignBean bean, boolean encode) {
        int sizePx = dp(activity, 90);
        int marginPx = dp(activity, 5);
        LinearLayout col = new LinearLayout(activity);
        col.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams colLp = new LinearLayout.LayoutParams(sizePx, LinearLayout.LayoutParams.WRAP_CONTENT);
        colLp.setMargins(marginPx, marginPx, marginPx, marginPx);
        col.setLayoutParams(colLp);

        // The name shows only when encode is true and the bean has a non-empty name; otherwise the
        // column holds just the image.
        boolean hasName = encode && !TextUtils.isEmpty(bean.getSignatureName());
        if (hasName) {
            TextView nameTv = new TextView(activity);
            nameTv.setText(bean.getSignatureName());
            nameTv.setTextColor(activity.getResources().getColor(R.color.black));
            nameTv.setTextSize(14);
            col.addView(nameTv);
        }

        ImageView iv = new ImageView(activity);
        LinearLayout.LayoutParams imgLp = new LinearLayout.LayoutParams(sizePx, sizePx);
        iv.setLayoutParams(imgLp);
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(activity).load(toAbsoluteUrl(bean.getSignatureURL())).into(iv);
        col.addView(iv);

        container.addView(col);
    }

    /**
     * 相对路径拼成完整地址。
     */
    private static String toAbsoluteUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // Any value starting with "http" is kept as is, which covers https too. Otherwise one
        // leading slash is removed before the host is prefixed, so "/upload/s.png" becomes host
        // plus "upload/s.png".
        if (!url.startsWith("http")) {
            return SystemEnv.getHost() + (url.startsWith("/") ? url.substring(1) : url);
        }
        return url;
    }

    private static int dp(Activity activity, int dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        // The cast truncates toward zero: at density 1.5, 90 dp gives 135 px and 5 dp gives 7 px,
        // not 8.
        return (int) (dp * density);
    }
}
