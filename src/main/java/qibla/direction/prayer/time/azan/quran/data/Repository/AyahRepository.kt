/*
 * Loads one surah from the Quran web service as a list of ayahs, each paired with its English
 * text. getAyahs fetches the recited Arabic edition and then the translation edition, one after
 * the other, on an io thread. The translations are keyed by numberInSurah, so each Arabic ayah
 * finds its match even if the lists differ in order. A failed or empty answer from either fetch
 * makes the Single fail.
 */
package qibla.direction.prayer.time.azan.quran.data.Repository

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule
import qibla.direction.prayer.time.azan.quran.models.Pojo.AyahModel
import qibla.direction.prayer.time.azan.quran.models.Pojo.RootModel
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Loads a surah's ayahs from the Quran service: the recited Arabic edition (text and audio) and
 * an English translation, paired by verse number.
 */
class AyahRepository {

    interface QuranApi {
        @GET("surah/{number}/{edition}")
        fun getSurah(@Path("number") number: Int, @Path("edition") edition: String): retrofit2.Call<RootModel>
    }

    /**
     * The client and Gson come from a NetworkModule created here, once per repository, not from
     * injection.
     */
    private val api: QuranApi = NetworkModule().let { module ->
        Retrofit.Builder().baseUrl("https://api.alquran.cloud/v1/")
            .client(module.provideOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create(module.provideGson()))
            .build().create(QuranApi::class.java)
    }

    /** Ayahs of the surah with their translation, in order. */
    fun getAyahs(surah: Int): Single<List<Pair<AyahModel, String>>> = Single.fromCallable {
        val arabic = fetch(surah, "ar.alafasy")
        // A verse with no translation gets an empty string.
        val translation = fetch(surah, "en.pickthall").associate { it.numberInSurah to it.text }
        arabic.map { it to (translation[it.numberInSurah] ?: "") }
    }.subscribeOn(Schedulers.io())

    private fun fetch(surah: Int, edition: String): List<AyahModel> {
        val response = api.getSurah(surah, edition).execute()
        val body = response.body()
        // A non-success code or a body without ayahs throws, reporting the HTTP code.
        if (!response.isSuccessful || body?.data?.ayahs == null) {
            throw IllegalStateException("Quran service answered " + response.code())
        }
        return body.data.ayahs
    }
}
