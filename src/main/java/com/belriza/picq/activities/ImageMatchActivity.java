/*
 * Runs a memory-matching round and, once the round ends, takes the player through a chain of ads
 * before reporting the task as done to a server. onCreate reads the task from the launching
 * Intent, starts the top and bottom banner chains, loads 36 photos and deals twelve cards; a
 * three-second preview grid is then swapped for the playable grid, and both grid adapters get this
 * activity as their OnItemSelectListener. When the count passed to onItemSelected reaches the deck
 * size, either a reward layout is shown or a Facebook interstitial is tried, with a rewarded
 * video, the showInterstitial request and an AppLovin interstitial as successive fallbacks. Most
 * paths that close an ad end in submitAnswer, which on an "ok" reply stores the new balance and
 * finishes with the task position as the result.
 */
package com.belriza.picq.activities;

import a.c.h.h.e1;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.game.core.activity.BaseActivity;
import app.ui.adapter.CardMatchAdapter;
import app.ui.adapter.CardPreviewAdapter;
import app.game.core.databinding.ActivityImageMatchBinding;
import app.ui.listener.OnItemSelectListener;
import app.ui.model.CardItem;
import app.game.core.model.TaskResponse;
import app.game.core.network.ApiService;
import app.game.core.util.GameState;
import app.game.core.util.Prefs;
import app.game.core.util.ToastMessage;

import c.e.b.a.a.h;
import c.e.b.a.a.i;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdk;
import com.belriza.picq.ArrowPay;
import com.belriza.picq.R;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import f.r;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageMatchActivity extends BaseActivity
        implements OnItemSelectListener {

    /**
     * Every view access in this class goes through this binding, so it must be assigned before
     * loadAds or shuffleCards run.
     */
    public ActivityImageMatchBinding binding;

    /**
     * Created by shuffleCards to post the preview-to-game swap, and kept so onBackPressed can
     * cancel that pending swap.
     */
    public Handler handler;
    /**
     * The deck of twelve cards, six photos each appearing twice in shuffled order; the same list
     * object is handed to both the preview and the match adapters.
     */
    public ArrayList<CardItem> cards;
    /**
     * Adapter for the playable grid; it stays null until the three-second preview delay has
     * passed.
     */
    public CardMatchAdapter revealAdapter;

    /**
     * Pool of 36 candidate photos; it is shuffled in place on each deal and only its first six
     * entries are used.
     */
    public ArrayList<Drawable> photos;

    /**
     * Index from the POSITION extra, returned unchanged in the result Intent after a successful
     * submit.
     */
    public int position;
    /**
     * Task name sent as-is to completeTask; it becomes null if the NAME extra is absent, because
     * getStringExtra replaces the empty default.
     */
    public String name = "";

    /**
     * A value of 1 means the task is already done, so only the completed layout is shown; the
     * default is 0.
     */
    public int isTaskComplete;
    /**
     * Chooses the end-of-round path in onItemSelected: 0 shows the reward layout, and any other
     * value, including the default 1, goes straight to ads.
     */
    public int isImpression;

    /**
     * Built in onCreate from i.a(this); requestRewardedVideo hands it the selected unit id, and
     * the listener set in onCreate reacts to the outcome.
     */
    public c.e.b.a.a.r.b_2 rewardedVideoAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityImageMatchBinding) a.b.e_2.a(this, R.layout.activity_image_match);
        cards = new ArrayList<>();
        photos = new ArrayList<>();

        // get intent data.
        Intent intent = getIntent();
        name = intent.getStringExtra("NAME");
        position = intent.getIntExtra("POSITION", 0);
        intent.getIntExtra("LIMIT", 1);
        isTaskComplete = intent.getIntExtra("IS_TASK_COMPLETE", 0);
        isImpression = intent.getIntExtra("IS_IMPRESSION", 1);
        // The game and completed layouts are mutually exclusive; the rest of setup still runs for
        // a completed task, so ads load and cards are dealt even while the game layout is hidden.
        if (isTaskComplete == 1) {
            binding.gameLayout.setVisibility(View.GONE);
            binding.completedLayout.setVisibility(View.VISIBLE);
        } else {
            binding.gameLayout.setVisibility(View.VISIBLE);
            binding.completedLayout.setVisibility(View.GONE);
        }

        loadAds();

        // Order matters: the pool has to be filled here before shuffleCards reads its first six
        // entries.
        loadPhotos();

        shuffleCards();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // rewarded video ad and its callbacks
        rewardedVideoAd = i.a(this);
        rewardedVideoAd.a(new c.e.b.a.a.r.c_2() {
            @Override
            public void a(c.e.b.a.a.r.a_2 rewardItem) {

            }

            @Override
            public void F() {
                finish();
            }

            @Override
            public void I() {
                hideProgress();
                // The loaded check guards show(), so a callback without a ready video only hides
                // the spinner.
                if (rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                }
            }

            @Override
            public void b(int i) {
                showInterstitial();
            }

            @Override
            public void G() {
            }

            @Override
            public void D() {
            }

            @Override
            public void E() {
                submitAnswer();
            }

            @Override
            public void onRewardedVideoCompleted() {
            }
        });

        // Clears any reward flag left over from a previous round; it is set again only when the
        // reward layout appears.
        GameState.rewardPending = false;
    }

    @Override
    public void onItemSelected(int count) {
        // count is compared with the deck size, so with twelve cards the end-of-round branch runs
        // only when count reaches 12; any smaller count is ignored here.
        if (count == cards.size()) {
            binding.gameLayout.setVisibility(View.GONE);
            if (isImpression == 0) {
                binding.rewardLayout.setVisibility(View.VISIBLE);
                GameState.rewardPending = true;
            } else {
                // The spinner shown here stays up until an ad callback calls hideProgress or
                // submitAnswer gets its reply.
                showProgress();
                showFacebookInterstitial();
            }
        }
    }

    /**
     * Starts the two banner chains, top then bottom; each falls back through its own providers on
     * error, independently of the other.
     */
    public final void loadAds() {
        loadNativeBanner();
        loadFacebookBanner();
    }

    /**
     * Picks the unit id by user_id parity, as each ad method here does: user_id "7" gives 7 % 2 =
     * 1 and the rewarded1 key, "12" gives 0 and rewarded2, and a negative odd id such as -3 gives
     * -1 and also rewarded1. user_id must parse as an int or parseInt throws
     * NumberFormatException.
     */
    public final void requestRewardedVideo() {
        String rewardedVideoId = "";
        if (Integer.parseInt(Prefs.getString("user_id")) % 2 == 0) {
            rewardedVideoId = Prefs.getString("rewarded2");
        } else {
            rewardedVideoId = Prefs.getString("rewarded1");
        }
        rewardedVideoAd.a(rewardedVideoId, new c.e.b.a.a.c_2.a_2().a());
    }

    /**
     * Adds 36 drawables in a fixed order; shuffleCards reshuffles the list before dealing, so the
     * order here has no effect on which photos are used.
     */
    public final void loadPhotos() {
        photos.add(getResources().getDrawable(R.drawable.photo1));
        photos.add(getResources().getDrawable(R.drawable.photo2));
        photos.add(getResources().getDrawable(R.drawable.photo3));
        photos.add(getResources().getDrawable(R.drawable.photo4));
        photos.add(getResources().getDrawable(R.drawable.photo5));
        photos.add(getResources().getDrawable(R.drawable.photo6));
        photos.add(getResources().getDrawable(R.drawable.photo7));
        photos.add(getResources().getDrawable(R.drawable.photo8));
        photos.add(getResources().getDrawable(R.drawable.photo9));
        photos.add(getResources().getDrawable(R.drawable.photo10));
        photos.add(getResources().getDrawable(R.drawable.photo11));
        photos.add(getResources().getDrawable(R.drawable.photo12));
        photos.add(getResources().getDrawable(R.drawable.photo13));
        photos.add(getResources().getDrawable(R.drawable.photo14));
        photos.add(getResources().getDrawable(R.drawable.photo15));
        photos.add(getResources().getDrawable(R.drawable.photo16));
        photos.add(getResources().getDrawable(R.drawable.photo17));
        photos.add(getResources().getDrawable(R.drawable.photo18));
        photos.add(getResources().getDrawable(R.drawable.photo19));
        photos.add(getResources().getDrawable(R.drawable.photo20));
        photos.add(getResources().getDrawable(R.drawable.photo21));
        photos.add(getResources().getDrawable(R.drawable.photo22));
        photos.add(getResources().getDrawable(R.drawable.photo23));
        photos.add(getResources().getDrawable(R.drawable.photo24));
        photos.add(getResources().getDrawable(R.drawable.photo25));
        photos.add(getResources().getDrawable(R.drawable.photo26));
        photos.add(getResources().getDrawable(R.drawable.photo27));
        photos.add(getResources().getDrawable(R.drawable.photo28));
        photos.add(getResources().getDrawable(R.drawable.photo29));
        photos.add(getResources().getDrawable(R.drawable.photo30));

        photos.add(getResources().getDrawable(R.drawable.photo31));
        photos.add(getResources().getDrawable(R.drawable.photo32));
        photos.add(getResources().getDrawable(R.drawable.photo33));
        photos.add(getResources().getDrawable(R.drawable.photo34));
        photos.add(getResources().getDrawable(R.drawable.photo35));
        photos.add(getResources().getDrawable(R.drawable.photo36));
    }

    /**
     * First step of the bottom chain: a Facebook banner aligned to the container bottom, which
     * falls back to loadBottomBanner on error.
     */
    public final void loadFacebookBanner() {
        // Clearing first keeps only one banner in the container when this is called again.
        binding.bottomAdContainer.removeAllViews();
        String banner_id = "";
        if (Integer.parseInt(Prefs.getString("user_id")) % 2 == 0) {
            banner_id = Prefs.getString("facebook_banner2");
        } else {
            banner_id = Prefs.getString("facebook_banner1");
        }
        AdView adView = new AdView(this, banner_id, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
                // A banner click closes the activity, leaving the round without submitting the
                // answer.
                finish();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                loadBottomBanner();
            }
        });

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.bottomAdContainer.addView(adView, relativeParams);
        adView.loadAd();
    }

    /**
     * Last fallback for the top slot, reached from loadTopBanner's a(int); it adds to the
     * container without clearing it, and on failure hides the whole top container.
     */
    public final void loadAppLovinBanner() {
        AppLovinAdView adView = new AppLovinAdView(AppLovinAdSize.BANNER, this);
        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        binding.topAdContainer.addView(adView, relativeParams);
        adView.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {

            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                binding.topAdContainer.setVisibility(View.GONE);
            }
        });
        adView.setAdClickListener(new AppLovinAdClickListener() {
            @Override
            public void adClicked(AppLovinAd appLovinAd) {
                finish();
            }
        });
        adView.loadNextAd();
    }

    /**
     * Fallback for the bottom slot after the Facebook banner errors; it replaces the failed view
     * and has no further fallback, since its a(int) override only calls super.
     */
    public final void loadBottomBanner() {
        binding.bottomAdContainer.removeAllViews();
        String banner_ad_id = "";
        if (Integer.parseInt(Prefs.getString("user_id")) % 2 == 0) {
            banner_ad_id = Prefs.getString("banner2");
        } else {
            banner_ad_id = Prefs.getString("banner1");
        }
        c.e.b.a.a.c_2 adRequest = new c.e.b.a.a.c_2.a_2().a();
        c.e.b.a.a.e_2 adView = new c.e.b.a.a.e_2(this);
        adView.setAdSize(c.e.b.a.a.d_2.d);
        adView.setAdUnitId(banner_ad_id);
        adView.a(adRequest);
        adView.setAdListener(new c.e.b.a.a.a_2() {
            @Override
            public void a(int i) {
                super.a(i);
            }

            @Override
            public void c() {
                super.c();
                finish();
            }
        });

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        binding.bottomAdContainer.addView(adView, relativeParams);
    }

    /**
     * Second step of the top chain after a native banner error; it re-shows the container that
     * onError hid, and its a(int) override moves on to loadAppLovinBanner.
     */
    public final void loadTopBanner() {
        binding.topAdContainer.setVisibility(View.VISIBLE);
        binding.topAdContainer.removeAllViews();
        String banner_ad_id = "";
        if (Integer.parseInt(Prefs.getString("user_id")) % 2 == 0) {
            banner_ad_id = Prefs.getString("banner2");
        } else {
            banner_ad_id = Prefs.getString("banner1");
        }
        c.e.b.a.a.c_2 adRequest = new c.e.b.a.a.c_2.a_2().a();
        c.e.b.a.a.e_2 adView = new c.e.b.a.a.e_2(this);
        adView.setAdSize(c.e.b.a.a.d_2.d);
        adView.setAdUnitId(banner_ad_id);
        adView.a(adRequest);
        adView.setAdListener(new c.e.b.a.a.a_2() {
            @Override
            public void a(int i) {
                super.a(i);
                loadAppLovinBanner();
            }

            @Override
            public void c() {
                super.c();
                finish();
            }
        });

        RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relativeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        binding.topAdContainer.addView(adView, relativeParams);

    }

    /**
     * First step of the top chain: a Facebook native banner that renderNativeBanner draws on load,
     * or that loadTopBanner replaces on error.
     */
    public final void loadNativeBanner() {
        binding.topAdContainer.setVisibility(View.VISIBLE);
        binding.topAdContainer.removeAllViews();
        String fbAdId = "";
        if (Integer.parseInt(Prefs.getString("user_id")) % 2 == 0) {
            fbAdId = Prefs.getString("facebook_native_banner2");
        } else {
            fbAdId = Prefs.getString("facebook_native_banner1");
        }
        final NativeBannerAd nativeBannerAd = new NativeBannerAd(this, fbAdId);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                binding.topAdContainer.setVisibility(View.GONE);
                loadTopBanner();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores load callbacks for any ad object other than the one created here.
                if (nativeBannerAd != ad) {
                    return;
                }
                renderNativeBanner(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {
                finish();
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onMediaDownloaded(Ad ad) {

            }
        });

        nativeBannerAd.loadAd();
    }

    /**
     * Inflates native_banner_ad_unit into the top container and fills it from the ad's metadata;
     * only the title and the call-to-action button are registered as clickable.
     */
    public final void renderNativeBanner(NativeBannerAd nativeBannerAd) {
        // Unregistering first lets the same ad object be registered again on a freshly inflated
        // view.
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated with attachToRoot false so the view can be added just below with explicit
        // top-aligned params.
        LinearLayout adView =
                (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, binding.topAdContainer, false);
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        binding.topAdContainer.addView(adView, params);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(adView, nativeAdIconView, clickableViews);
    }

    /**
     * Reached from the rewarded video's b(int) callback. Its own a(int) falls through to
     * showAppLovinInterstitial, d() hides the spinner and shows the ad if a() reports ready, and
     * a() submits the answer.
     */
    public final void showInterstitial() {
        showProgress();
        String ad_id = "";
        if (Integer.parseInt(Prefs.getString("user_id")) % 2 == 0) {
            ad_id = Prefs.getString("interstitial2");
        } else {
            ad_id = Prefs.getString("interstitial1");
        }
        final h interstitialAd = new h(this);
        interstitialAd.a(ad_id);
        interstitialAd.a(new c.e.b.a.a.c_2.a_2().a());
        interstitialAd.a(new c.e.b.a.a.a_2() {
            @Override
            public void a(int i) {
                super.a(i);
                showAppLovinInterstitial();
            }

            @Override
            public void d() {
                super.d();
                hideProgress();
                if (interstitialAd.a()) {
                    interstitialAd.b();
                }
            }

            @Override
            public void a() {
                super.a();
                submitAnswer();
            }
        });
    }

    /**
     * Final interstitial fallback: a failed load submits the answer at once and a hidden ad
     * submits it after display, so the round is still submitted even when no ad appears.
     */
    public final void showAppLovinInterstitial() {
        AppLovinInterstitialAdDialog interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        interstitialAd.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd appLovinAd) {
                // Only hides the spinner; the dialog itself is shown by the show() call below.
                hideProgress();
            }

            @Override
            public void failedToReceiveAd(int i) {
                submitAnswer();
            }
        });
        interstitialAd.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd appLovinAd) {

            }

            @Override
            public void adHidden(AppLovinAd appLovinAd) {
                submitAnswer();
            }
        });
        interstitialAd.show();
    }

    /**
     * First ad tried after a finished round when isImpression is not 0; on error it moves on to
     * the rewarded video, on dismissal it submits the answer, and on click it finishes without
     * submitting.
     */
    public final void showFacebookInterstitial() {
        // Instantiate an InterstitialAd object.
        String adId = "";
        if (Integer.parseInt(Prefs.getString("user_id")) % 2 == 0) {
            adId = Prefs.getString("facebook_interstitial2");
        } else {
            adId = Prefs.getString("facebook_interstitial1");
        }
        final InterstitialAd interstitialAd = new InterstitialAd(this, adId);
        // Load a new interstitial.
        interstitialAd.loadAd();
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Interstitial ad failed to load
                super.onError(ad, error);
                requestRewardedVideo();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                super.onAdLoaded(ad);
                hideProgress();
                // Show the ad
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                super.onAdClicked(ad);
                finish();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                super.onInterstitialDismissed(ad);
                submitAnswer();
            }
        });
    }

    /**
     * Reports task completion with the auth key, task name and device identifiers from Prefs; this
     * is the only place that sets a successful result before finishing.
     */
    public final void submitAnswer() {
        if (ArrowPay.isNetworkAvailable()) {
            showProgress();
            f.b_2<TaskResponse> call = ArrowPay.getRetrofit()
                    .a(ApiService.class)
                    .completeTask(
                            Prefs.getString("authKey"),
                            name,
                            Prefs.getString("user_id"),
                            Prefs.getString("user_device_id"),
                            Prefs.getString("user_imei_number")
                    );
            // The first a overload receives the server response and the second receives a
            // Throwable; both hide the spinner before doing anything else.
            call.a(new f.d_2<TaskResponse>() {
                @Override
                public void a(f.b_2<TaskResponse> call, r<TaskResponse> response) {
                    hideProgress();
                    TaskResponse data = response.a();
                    // Success needs a non-null body whose status equals "ok" ignoring case;
                    // balance arrives as a string and is parsed to an int, so "150" becomes 150,
                    // and the pending-reward flag is cleared before POSITION is returned.
                    if (data != null && data.status.equalsIgnoreCase("ok")) {
                        Prefs.setBalance(Integer.parseInt(data.balance));
                        GameState.rewardPending = false;
                        Intent intent = new Intent();
                        intent.putExtra("POSITION", position);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // Any other reply shows the text from response.d(), or the generic
                        // try-again message when that text is empty or null.
                        if (TextUtils.isEmpty(response.d())) {
                            new ToastMessage(getString(R.string.label_please_try_again_later));
                        } else {
                            new ToastMessage(response.d());
                        }
                    }
                }

                @Override
                public void a(f.b_2<TaskResponse> call, Throwable t) {
                    hideProgress();
                    new ToastMessage(getString(R.string.label_please_try_again_later));
                }
            });
        } else {
            // When offline, the spinner left by the ad chain is hidden and the player is told to
            // check the connection; nothing is retried.
            hideProgress();
            new ToastMessage(getString(R.string.label_check_internet));
        }
    }

    /**
     * Deals a fresh deck and shows it in the preview grid for 3000 ms before swapping to the match
     * grid built over the same list.
     */
    public final void shuffleCards() {
        // Clearing lets a repeat call rebuild the deck instead of appending to it.
        cards.clear();
        // Only the first six photos after this shuffle are used, so photos must hold at least six
        // entries or get(i) throws.
        Collections.shuffle(photos);
        //loading cards with duplicates
        for (int i = 0; i < 6; i++) {
            // Each of the six passes adds two cards named (i + 1), giving names "1" to "6" and a
            // final cards.size() of 12, the count onItemSelected waits for.
            CardItem item = new CardItem();
            item.image = photos.get(i);
            item.faceDown = true;
            item.revealed = false;
            item.name = "" + (i + 1);
            cards.add(item);

            item = new CardItem();
            // The twin copies image and name from the card just added, so both cards share one
            // Drawable instance.
            item.image = cards.get(cards.size() - 1).image;
            item.name = cards.get(cards.size() - 1).name;
            item.faceDown = true;
            item.revealed = false;
            cards.add(item);
        }

        // Shuffling after pairing spreads twins across the grid; without it each pair would sit
        // side by side.
        Collections.shuffle(cards);

        binding.previewRecyclerView.setVisibility(View.VISIBLE);
        binding.matchRecyclerView.setVisibility(View.GONE);

        // Four columns lay the twelve cards out as three rows.
        binding.previewRecyclerView.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean b() {
                return false;
            }
        });
        binding.previewRecyclerView.setAdapter(new CardPreviewAdapter(
                this,
                cards,
                this
        ));

        //show cards for three seconds
        handler = new Handler();
        // After the delay the runnable hides the preview, shows the match grid and builds
        // revealAdapter over the same cards list the preview used.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.previewRecyclerView.setVisibility(View.GONE);
                binding.matchRecyclerView.setVisibility(View.VISIBLE);

                binding.matchRecyclerView.setLayoutManager(new GridLayoutManager(ImageMatchActivity.this, 4) {
                    @Override
                    public boolean b() {
                        return false;
                    }

                });
                revealAdapter = new CardMatchAdapter(
                        ImageMatchActivity.this,
                        cards,
                        ImageMatchActivity.this
                );
                binding.matchRecyclerView.setAdapter(revealAdapter);
                //disable blink animations
                ((e1) binding.matchRecyclerView.getItemAnimator()).a(false);
            }
        }, 3000);
    }

    /**
     * Removing every pending message cancels the preview swap so it cannot touch the views after
     * the activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
