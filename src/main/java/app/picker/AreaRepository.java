/*
 * Singleton that loads a province, city and county tree from the province.json asset on a
 * background thread and exposes it as nested lists. loadAreas starts the load, or only posts the
 * callback when the data is already loaded. loadProvinces parses the JSON, fills citiesList and
 * countiesList in step with the provinces and records each name's position. It then marks the data
 * loaded and posts the callback to the UI thread; getAreaIndex looks positions up by name.
 */
package app.picker;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.lambda.androidpicker.model.Province;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AreaRepository {

    public List<Province> provinces = new ArrayList<>();
    public List<List<Province.Cities>> citiesList = new ArrayList<>();
    public List<List<List<Province.Cities.Counties>>> countiesList = new ArrayList<>();

    /**
     * Static, and set only after a complete parse; a failed asset read leaves it false and never
     * calls back.
     */
    private static boolean loaded;


    /**
     * Maps a name to its index within its own parent list; a name repeated at any level keeps the
     * index of its last occurrence.
     */
    private HashMap<String, Integer> areaIndexMap = new HashMap<>();


    private AreaRepository() {
    }


    public static AreaRepository getInstance() {
        return InstanceHolder.INSTANCE;
    }


    /**
     * 加载省数据
     *
     * @param activity 上下文
     * @param callback 回调方法
     */
    private void loadProvinces(Activity activity, LoadCallback callback) {
        String jsonStr;
        try {
            jsonStr = readStream(activity.getAssets().open("province.json"), "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        provinces = JSON.parseArray(jsonStr, Province.class);

        List<Province> provinceListTemp = provinces;

        for (int pIndex = 0; pIndex < provinceListTemp.size(); pIndex++) {
            List<Province.Cities> cities = new ArrayList<>();
            List<List<Province.Cities.Counties>> listCounties = new ArrayList<>();
            areaIndexMap.put(provinceListTemp.get(pIndex).getAreaName(), pIndex);
            List<Province.Cities> citiesTemp = provinceListTemp.get(pIndex).getCities();
            // A province with a null city list adds nothing to citiesList or countiesList, so
            // their indices line up with provinces only while every province has cities.
            if (citiesTemp != null) {

                for (int cIndex = 0; cIndex < citiesTemp.size(); cIndex++) {
                    Province.Cities cc = citiesTemp.get(cIndex);
                    areaIndexMap.put(cc.getAreaName(), cIndex);
                    cities.add(cc);
                    List<Province.Cities.Counties> counties = new ArrayList<>();
                    // Cities without a name or counties still get an empty county list, which
                    // keeps countiesList[p][c] aligned with citiesList[p][c].
                    if (cc.getAreaName() != null && cc.getCounties() != null && cc.getCounties().size() != 0) {
                        for (int coIndex = 0; coIndex < cc.getCounties().size(); coIndex++) {
                            Province.Cities.Counties cou = cc.getCounties().get(coIndex);
                            areaIndexMap.put(cou.getAreaName(), coIndex);
                            counties.add(cou);
                        }
                    }
                    listCounties.add(counties);
                }

                citiesList.add(cities);

                countiesList.add(listCounties);
            }
        }

        loaded = true;

        if (callback != null) {
            activity.runOnUiThread(callback::onLoaded);
        }
    }

    /**
     * 读取文件
     *
     * @param inputStream 输入流
     * @param code        编码
     * @return string
     */
    private String readStream(InputStream inputStream, String code) {
        String readLine;
        StringBuilder sb = new StringBuilder();
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, code));
            while ((readLine = reader.readLine()) != null) {
                // Each line gets a trailing newline; a read error is swallowed and whatever was
                // read so far is returned.
                sb.append(readLine).append("\n");
            }
            reader.close();
            inputStream.close();
        } catch (IOException e) {
        }
        return sb.toString();
    }


    public int getAreaIndex(String name) {
        Integer ii = areaIndexMap.get(name);
        // Unknown names give 0, the same as a first entry.
        return ii == null ? 0 : ii;
    }


    public void loadAreas(Activity activity, LoadCallback callback) {
        if (loaded) {
            if (callback != null && activity != null) {
                activity.runOnUiThread(callback::onLoaded);
            }
            return;
        }
        BackgroundExecutor.execute(() -> loadProvinces(activity, callback));
    }


    public interface LoadCallback {

        void onLoaded();

    }


    public static class InstanceHolder {
        public static AreaRepository INSTANCE = new AreaRepository();

        private InstanceHolder() {
        }
    }


}
