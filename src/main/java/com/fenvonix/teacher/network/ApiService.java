package com.fenvonix.teacher.network;

import com.fenvonix.teacher.bean.LoadAdBean;
import com.drarero.model.CxResponseBean;
import com.drarero.model.UserInfoBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {

  /**
   * Each map entry is sent as a form field. Retrofit rejects null keys or values in a FieldMap.
   */
  @FormUrlEncoded
  @POST("app/user/getAppUserInfo")
  Call<CxResponseBean<UserInfoBean>> getAppUserInfo(@FieldMap Map<String, Object> params);

  /**
   * No parameters, so the POST carries no form body.
   */
  @POST("app/v4.index/flashScreen")
  Call<CxResponseBean<LoadAdBean>> loadAd();
}
