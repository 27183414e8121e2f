/*
 * Uses the doctor-info request to check how BMCommonApi.bm_flatResponse turns backend answers into
 * values or errors. A good answer reaches the subscriber with the stored token sent as a bearer
 * header. An error code, a success code with null data, and an HTTP failure each end the stream in
 * error.
 */
package com.talnozo.doctor.api;

import static org.junit.Assert.assertEquals;

import com.talnozo.doctor.AppTest;
import com.talnozo.doctor.MyApplication;
import com.talnozo.doctor.bean.BMHisDoctorBean;

import org.junit.Test;

import io.reactivex.observers.TestObserver;

/** The error paths of bm_flatResponse that every screen's request rests on. */
public class BMCommonApiTest extends AppTest {

    private TestObserver<BMHisDoctorBean> doctorInfo() {
        BMCommonApi api = MyApplication.getMyApplication().getApplicationComponent().getCommonApi();
        // switchMap hands each raw response to bm_flatResponse, which unwraps the envelope; test()
        // subscribes a TestObserver to the result.
        TestObserver<BMHisDoctorBean> observer = api.bm_getDoctorInfo()
                .switchMap(BMCommonApi::bm_flatResponse).test();
        // Blocks the test thread until the stream completes or fails, so the assertions below see
        // its final state.
        observer.awaitTerminalEvent();
        return observer;
    }

    @Test
    public void answerReachesSubscriberWithStoredToken() throws Exception {
        loginDoctor(DOCTOR);
        TestObserver<BMHisDoctorBean> observer = doctorInfo();
        observer.assertNoErrors();
        assertEquals("李医生", observer.values().get(0).getName());
        assertEquals("Bearer test-token", backend.last("GET", "app/doctor/info").headers.get("Authorization"));
    }

    @Test
    public void errorEnvelopeAndHttpFailureComeOutAsErrors() throws Exception {
        loginDoctor(DOCTOR);
        // Code 401 must surface as BMAPIException carrying both the backend's code and its
        // message.
        backend.answer("GET", "app/doctor/info", "{\"code\":401,\"msg\":\"登录已过期\",\"data\":null}");
        TestObserver<BMHisDoctorBean> refused = doctorInfo();
        refused.assertError(e -> e instanceof BMCommonApi.BMAPIException
                && ((BMCommonApi.BMAPIException) e).getCode() == 401 && "登录已过期".equals(e.getMessage()));

        // A success code with null data still fails, so the code alone is not enough to pass.
        backend.answer("GET", "app/doctor/info", "{\"code\":200,\"msg\":\"ok\",\"data\":null}");
        doctorInfo().assertError(e -> e instanceof BMCommonApi.BMAPIException);

        backend.fail("GET", "app/doctor/info", 502);
        // A 502 status arrives as Retrofit's HttpException with that code, not as BMAPIException.
        doctorInfo().assertError(e -> e instanceof retrofit2.HttpException && ((retrofit2.HttpException) e).code() == 502);
        backend.fail("GET", "app/doctor/info", 0);
    }
}
