/*
 * Background WorkManager job that finds approximate coordinates from the device's public IP
 * address. doWork makes a blocking HTTP request and parses the JSON reply. It returns success with
 * "lat" and "lon" output, which LocationIp reads back, or failure when the request, the parsing or
 * the coordinates fail.
 */
package qibla.direction.prayer.time.azan.quran.network.location.ip;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import qibla.direction.prayer.time.azan.quran.di.module.NetworkModule;

public class RequestIpLocation extends Worker {
    public RequestIpLocation(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        Log.d("my get ip loc", "ok");
        OkHttpClient client = new NetworkModule().provideOkHttpClient();
        Request request = new Request.Builder()
                .url("https://api.ipgeolocation.io/ipgeo?apiKey=YOUR_API_KEY")
                .build();
        try {
            Response response = client.newCall(request).execute();
            // Returns success without output data, so LocationIp reads NaN and reports
            // "no_location".
            if (response.body() == null) {
                Log.d("my IP_GEO", "Ошибка: Пустой ответ от сервера");
                return Result.success(); // Возвращаем success, но без данных
            }

            // The HTTP status is not checked. An error reply without coordinates still ends as
            // failure through the zero check below.
            String responseBody = response.body().string();
            Log.d("my IP_GEO", "Ответ от сервера: " + responseBody); // Логируем сырой JSON

            JSONObject json = new JSONObject(responseBody);

            // Проверяем поля в JSON
            String ip = json.optString("ip", "Неизвестно");
            String country = json.optString("country_name", "Неизвестно");
            String city = json.optString("city", "Неизвестно");
            // optDouble gives 0.0 when the field is missing or is not a number.
            double latitude = json.optDouble("latitude", 0.0);
            double longitude = json.optDouble("longitude", 0.0);

            Log.d("my IP_GEO", "IP: " + ip + " | Страна: " + country + " | Город: " + city +
                    " | Координаты: " + latitude + ", " + longitude);

            // Проверяем, получили ли валидные координаты
            if (latitude == 0.0 || longitude == 0.0) {
                return Result.failure();
            }

            // Возвращаем координаты
            Data outputData = new Data.Builder()
                    .putDouble("lat", latitude)
                    .putDouble("lon", longitude)
                    .build();

            return Result.success(outputData);

        } catch (IOException | JSONException e) {
            // Other runtime exceptions are not caught here and reach WorkManager.
            Log.d("my IP_GEO", "Ошибка запроса: " + e.getMessage());
            return Result.failure();
        }
    }

}
