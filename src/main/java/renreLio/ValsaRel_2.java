/*
 * A vertical layout with a coloured header above a WebView that loads bean.url. In one layout
 * mode, chosen by comparing bean.Aqsb3R5_translate with a fixed string, the header is taller and
 * holds a progress bar and text driven by a CountDownTimer. When that timer finishes, onReward
 * fires and the claim area starts accepting taps. The close button, and Back when the page has no
 * history, send onClose. Every event goes to the single ValsaRel_3 listener, and the owner drives
 * the timer through restartCountDown, startCountDown and cancelCountDown.
 */
package renreLio;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.res.ResourcesCompat;

import com.android.game.R;

public class ValsaRel_2 extends LinearLayout {
    /**
     * Package-private so the owning controller can clear it on recycle; while it is null, events
     * are dropped.
     */
    ValsaRel_3 h5Listener;

    private WebView webView;
    private ProgressBar progressBar;
    private TextView progressText;
    /**
     * Set by startCountDown and cleared only by cancelCountDown, so it stays non-null after the
     * timer finishes.
     */
    private CountDownTimer countDownTimer;
    /**
     * Gates the claim area: it becomes true only in onFinish and is reset by restartCountDown.
     */
    private boolean countDownFinished = false;
    /**
     * Supplies the url, the layout mode and the countdown length; restartCountDown and
     * startCountDown read it again each time.
     */
    private BrariTo_2 bean;

    public ValsaRel_2(Context context, BrariTo_2 bean) {
        super(context);
        this.bean = bean;
        init(context);
    }

    /**
     * Leaves bean null and builds no header or web view, so reload does nothing because webView is
     * null.
     */
    public ValsaRel_2(Context context) {
        super(context);
    }

    private void init(final Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // The header is added before the web view so it sits on top, and the web view fills what
        // is left below it.
        initHeader(context);
        LayoutParams webParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        webView = new WebView(context);
        addView(webView, webParams);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    // URLs that start with one of three fixed prefixes are sent to the system as
                    // an Intent carrying the URL as data, and returning true stops the WebView
                    // from loading them. Any other URL, or a failure such as no app handling the
                    // Intent, falls back to the default handling.
                    String url = request.getUrl().toString();
                    if (!TextUtils.isEmpty(url) && (url.startsWith(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")) || url.startsWith(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")) || url.startsWith(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")))) {//hand matching links to another app
                        Intent intent = new Intent(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings setting = webView.getSettings();
        // JavaScript and DOM storage are enabled so the loaded page's scripts and local storage
        // work.
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        webView.loadUrl(bean.url);
        webView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only key-down is handled, so one Back press acts once. Back first steps through
                // the page history and sends onClose only when there is none.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        notifyClose();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Reloads the page.
     */
    public void reload() {
        if (webView != null) {
            webView.reload();
        }
    }

    private void initHeader(Context context) {
        //taller header when the countdown area is shown
        int bg_height = TextUtils.equals(bean.Aqsb3R5_translate, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")) ? dp2px(context, 153) : dp2px(context, 63);
        // For example, at density 2.0 the countdown mode gives 153dp = 306 px and the plain mode
        // 63dp = 126 px.
        LayoutParams bgParam = new LayoutParams(LayoutParams.MATCH_PARENT, bg_height);
        RelativeLayout bg = new RelativeLayout(context);
        bg.setBackgroundColor(Color.parseColor(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")));
        addView(bg, bgParam);

        RelativeLayout.LayoutParams closeParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE; with these rules the close button sits in the top-left corner
        // with 10dp margins.
        closeParam.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        closeParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        closeParam.leftMargin  = dp2px(context, 10);
        closeParam.topMargin = dp2px(context, 10);
        ImageView close = new ImageView(context);
        close.setImageResource(R.drawable.translatetop1);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyClose();
            }
        });
        bg.addView(close, closeParam);

        RelativeLayout.LayoutParams tip1Param = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tip1Param.addRule(RelativeLayout.CENTER_HORIZONTAL);
        tip1Param.topMargin = dp2px(context, 15);
        TextView tip1 = new TextView(context);
        tip1.setText(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        tip1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
        tip1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tip1.setTextColor(Color.WHITE);
        tip1.setGravity(Gravity.CENTER);
        bg.addView(tip1, tip1Param);

        // The countdown area appears only in the same mode that gave the taller header. In the
        // other mode progressBar and progressText stay null, which restartCountDown and the timer
        // callbacks check.
        if (TextUtils.equals(bean.Aqsb3R5_translate, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            RelativeLayout.LayoutParams resultParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            resultParam.topMargin = dp2px(context, 60);
            ConstraintLayout result = new ConstraintLayout(context);
            bg.addView(result, resultParam);
            // Taps before the countdown finishes are ignored.
            result.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (countDownFinished) {
                        notifyClaim();
                    }
                }
            });

            ConstraintLayout.LayoutParams tip2Param = new ConstraintLayout.LayoutParams(ConstraintSet.WRAP_CONTENT, ConstraintSet.WRAP_CONTENT);
            tip2Param.topToTop = ConstraintSet.PARENT_ID;
            tip2Param.rightToRight = ConstraintSet.PARENT_ID;
            tip2Param.rightMargin = dp2px(context, 10);
            ImageView tip2 = new ImageView(context);
            // The generated id lets the progress bar and its text constrain against this image.
            tip2.setId(View.generateViewId());
            tip2.setImageResource(R.drawable.translatetop3);
            result.addView(tip2, tip2Param);

            // MATCH_CONSTRAINT width stretches the bar from the parent's left edge plus 40dp to
            // the image's left edge minus 10dp, centred vertically on the image.
            ConstraintLayout.LayoutParams progressParam = new ConstraintLayout.LayoutParams(ConstraintSet.MATCH_CONSTRAINT, dp2px(context, 15));
            progressParam.leftMargin = dp2px(context, 40);
            progressParam.rightMargin = dp2px(context, 10);
            progressParam.topToTop = tip2.getId();
            progressParam.bottomToBottom = tip2.getId();
            progressParam.rightToLeft = tip2.getId();
            progressParam.leftToLeft = ConstraintSet.PARENT_ID;
            progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setId(View.generateViewId());
            // Max is in milliseconds to match the timer; for example, 15 seconds gives a max of
            // 15000. At zero or below, the bar keeps its default max.
            if (bean.countdownSeconds > 0) {
                progressBar.setMax((int)(bean.countdownSeconds*1000));
            }
            progressBar.setProgressDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.translateprogress1, null));
            result.addView(progressBar, progressParam);

            ConstraintLayout.LayoutParams tip4Param = new ConstraintLayout.LayoutParams(ConstraintSet.WRAP_CONTENT, ConstraintSet.WRAP_CONTENT);
            tip4Param.leftToLeft = progressBar.getId();
            tip4Param.rightToRight = progressBar.getId();
            tip4Param.topToBottom = progressBar.getId();
            tip4Param.topMargin = dp2px(context, 10);
            progressText = new TextView(context);
            progressText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            progressText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            progressText.setTextColor(Color.WHITE);
            // Shows countdownSeconds between two fixed strings until onFinish replaces the text.
            progressText.setText(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + bean.countdownSeconds + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
            result.addView(progressText, tip4Param);
        }
    }

    private int dp2px(Context context, int dp) {
        float f = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.75, 10dp gives 27.5 + 0.5 = 28.
        return (int) (f * dp + 0.5f);
    }

    /**
     * Resets the countdown and starts it again.
     */
    public void restartCountDown() {
        // The flag is reset before cancelling so the claim area locks again even if the previous
        // countdown had finished.
        countDownFinished = false;
        cancelCountDown();
        if (progressText != null) {
            // Restores the starting label that onFinish may have replaced.
            progressText.setText(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "") + bean.countdownSeconds + ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
        }

        startCountDown();
    }

    void startCountDown() {
        // Does nothing unless the length is positive and the countdown mode is active, so the
        // other mode never reports a reward.
        if (bean.countdownSeconds > 0 && TextUtils.equals(bean.Aqsb3R5_translate, ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""))) {
            // Ticks every 50ms; for example, countdownSeconds 10 runs 10000ms with roughly 200
            // ticks.
            countDownTimer = new CountDownTimer(1000*bean.countdownSeconds, 50) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Elapsed milliseconds equal the total minus the remaining time; with 10
                    // seconds and 3200ms left, the bar shows 6800 of 10000.
                    int progress = (int) ((bean.countdownSeconds * 1000) - millisUntilFinished);
                    if (progressBar != null) {
                        progressBar.setProgress(progress);
                    }
                }

                @Override
                public void onFinish() {
                    if (progressText != null) {
                        progressText.setText(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, ""));
                    }
                    if (progressBar != null) {
                        // The last tick can arrive before the end, so the bar is filled to max
                        // here.
                        progressBar.setProgress(progressBar.getMax());
                    }

                    // Unlocks the claim area, then reports the reward.
                    countDownFinished = true;
                    onReward();
                }
            }.start();
        }
    }

    public void setH5Listener(ValsaRel_3 listener) {
        h5Listener = listener;
    }

    private void onReward() {
        if (h5Listener != null) {
            h5Listener.onReward();
        }
    }

    private void notifyClose() {
        if (h5Listener != null) {
            h5Listener.onClose();
        }
    }

    private void notifyClaim() {
        if (h5Listener != null) {
            h5Listener.onClaim();
        }
    }

    public interface ValsaRel_3 {
        void onReward();

        void onClose();

        void onClaim();
    }

    /**
     * Does nothing when no timer exists, so hide, remove and restartCountDown can each call it
     * freely.
     */
    public void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
