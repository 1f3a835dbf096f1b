/*
 * Static wrappers that turn each server endpoint into an RxJava Observable by calling the shared
 * Retrofit service from RetrofitHelper. Most wrappers subscribe on the IO scheduler and deliver on
 * the Android main thread, so subscribers may update views directly. A request is sent only once
 * the caller subscribes.
 */
package com.obsavex.clear.http;

import com.obsavex.clear.entity.http.Data;
import com.obsavex.clear.entity.http.HttpResult;
import com.obsavex.clear.entity.http.Rule;
import com.obsavex.clear.entity.http.RuleData;
import com.obsavex.clear.entity.http.RuleDwt;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Api {

    /**
     * No schedulers are applied here, so the subscribing thread and any scheduler the caller adds
     * decide where the request runs and where results arrive.
     */
    public static Observable<HttpResult<List<Rule>>> getRuleIndex(String channel, String version) {
        return RetrofitHelper.getInstance().getDefaultRxApi()
                .ruleIndex(channel, version);
    }

    /**
     * Only device and versionCode reach the endpoint; channel and version are accepted but not
     * passed to the request.
     */
    public static Observable<HttpResult<Data>> getConfig(String channel, String version, String device, int versionCode) {
        return RetrofitHelper.getInstance().getDefaultRxApi()
                .getConfig(device, versionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static Observable<HttpResult<RuleDwt>> ruleDwtchuan(String channel, String version) {
        return RetrofitHelper.getInstance().getDefaultRxApi()
                .ruleDwtchuan(channel, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The overload taking code returns RuleData instead of RuleDwt from the same path.
     */
    public static Observable<HttpResult<RuleData>> ruleDwtchuan(String code, String channel, String version) {
        return RetrofitHelper.getInstance().getDefaultRxApi()
                .ruleDwtchuan(code, channel, version)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * All twelve values go out as query parameters in the order given; pk is sent under the name
     * package.
     */
    public static Observable<HttpResult> jihuo(String imei,
                                               String idfa,
                                               String mac,
                                               String androidid,
                                               String openudid,
                                               String channel,
                                               String version,
                                               String oaid,
                                               String pk,
                                               String brand,
                                               String model,
                                               String ua) {
        return RetrofitHelper.getInstance().getDefaultRxApi()
                .jihuo(imei, idfa, mac, androidid, openudid, channel, version, oaid, pk, brand, model, ua)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
