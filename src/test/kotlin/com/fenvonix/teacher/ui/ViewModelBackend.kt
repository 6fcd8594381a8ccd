package com.fenvonix.teacher.ui

import android.os.Looper
import androidx.lifecycle.LiveData
import com.drarero.base.manager.DeviceIdManager
import com.drarero.network.NetworkInitializer
import com.drarero.network.TestBackend
import com.drarero.network.di.CommonApiServiceModule
import com.drarero.network.di.NetworkManagerModule
import com.drarero.network.repository.teacher.TeacherAppApiRepository
import com.fenvonix.backend.BackendServer
import com.fenvonix.teacher.config.KVManager
import com.fenvonix.teacher.config.TeacherAppParamsProvider
import com.fenvonix.teacher.config.TeacherDeviceIdPrivacyProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/**
 * The backend stand-in with a seeded teacher logged in, and the program's cxgl Retrofit over it, for view
 * models built on the program's own repositories.
 */
class ViewModelBackend(userId: Int) {
    val server: BackendServer = TestBackend.start()
    val cxgl: Retrofit
    val teacherAppRepository: TeacherAppApiRepository

    init {
        // The network layer is initialised with the application before any client or Retrofit is
        // built from the modules below.
        NetworkInitializer.init(RuntimeEnvironment.getApplication(), "https://api.example/", "https://www.example/")
        KVManager.put("login_state", true)
        KVManager.put("userId", userId)
        KVManager.put("userSchoolId", 1)
        // This one client serves every Retrofit built here; the converter is shared by the cxgl
        // and app3w Retrofits, while the JsonObj Retrofit takes only the client.
        val client = NetworkManagerModule.provideOkHttpClient(
            TeacherAppParamsProvider(), DeviceIdManager(TeacherDeviceIdPrivacyProvider())
        )
        val converter = NetworkManagerModule.provideCxGsonConverterFactory()
        cxgl = NetworkManagerModule.provideCxglRetrofit(client, converter)
        teacherAppRepository = TeacherAppApiRepository(
            CommonApiServiceModule.provideCxApiService(cxgl),
            CommonApiServiceModule.provideApp3wApiService(NetworkManagerModule.provideApp3wRetrofit(client, converter)),
            CommonApiServiceModule.provideApp3wJsonObjApiService(NetworkManagerModule.provideApp3wJsonObjRetrofit(client))
        )
    }

    /** Runs [request] and waits for the view model to post its next value to [data]. */
    fun <T> next(data: LiveData<T>, request: () -> Unit): T {
        // The check is by identity, so a reply equal to the old value still counts as long as it
        // is a new object; null is never returned, and a reply that reposts the same instance ends
        // in error("no reply") after 10 s.
        val before = data.value
        request()
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // postValue hands the value to the main thread, and the reply comes from a network
            // thread, so the looper must be idled before data.value can change.
            shadowOf(Looper.getMainLooper()).idle()
            data.value?.let { if (it !== before) return it }
            Thread.sleep(10)
        }
        error("no reply")
    }
}
