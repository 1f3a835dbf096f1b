/*
 * Retrofit service declaration: each method maps to a path under the base URL set in
 * RetrofitHelper, with arguments sent as query parameters or, for the feedback post, as form
 * fields. Return types are Observables, so with the RxJava adapter nothing is sent until
 * subscription.
 */
package com.obsavex.clear.http;

import com.obsavex.clear.entity.http.Data;
import com.obsavex.clear.entity.http.HttpResult;
import com.obsavex.clear.entity.http.Rule;
import com.obsavex.clear.entity.http.RuleData;
import com.obsavex.clear.entity.http.RuleDwt;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface RequestServers {

    @GET("api/v1/rule/index")
    Observable<HttpResult<List<Rule>>> ruleIndex(@Query("channel") String channel, @Query("version") String version);

    /**
     * Only device and versioncode are sent here, the second under the lowercase key versioncode.
     */
    @GET("api/v1/clear/getConfig")
    Observable<HttpResult<Data>> getConfig(@Query("device") String device, @Query("versioncode") int versioncode);


    /**
     * Both ruleDwtchuan overloads hit the same path; the one taking code adds that query parameter
     * and decodes the body as RuleData.
     */
    @GET("api/v1/rule/dwtchuan")
    Observable<HttpResult<RuleDwt>> ruleDwtchuan(@Query("channel") String channel, @Query("version") String version);

    @GET("api/v1/rule/dwtchuan")
    Observable<HttpResult<RuleData>> ruleDwtchuan(@Query("code") String code, @Query("channel") String channel,@Query("version") String version);

    @GET("jihuo.php")
    Observable<HttpResult> jihuo(@Query("imei") String imei,
                                 @Query("idfa") String idfa,
                                 @Query("mac") String mac,
                                 @Query("androidid") String androidid,
                                 @Query("openudid") String openudid,
                                 @Query("channel") String channel,
                                 @Query("version") String version,
                                 @Query("oaid") String oaid,
                                 @Query("package") String pk,
                                 @Query("brand") String brand,
                                 @Query("model") String model,
                                 @Query("ua") String ua);

    /**
     * FormUrlEncoded is required for Field parameters and encodes them as the request body; the
     * raw HttpResult type leaves its payload untyped.
     */
    @FormUrlEncoded
    @POST("api/v1/feedback/addFeedback")
    Observable<HttpResult> add(@Field("content") String content,
                               @Field("SystemVersion") String SystemVersion,
                               @Field("SystemModel") String SystemModel,
                               @Field("VersionName") String VersionName,
                               @Field("wx") String wx
    );
}
