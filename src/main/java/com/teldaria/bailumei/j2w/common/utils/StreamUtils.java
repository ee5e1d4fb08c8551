/*
 * Stores one model as JSON in an app-private file and reads it back with Gson. saveObject2File
 * replaces the file's contents. getObjectFromFile reads only the first line, so it relies on the
 * single-line JSON Gson writes by default. Both methods print and swallow exceptions.
 */
package com.teldaria.bailumei.j2w.common.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldaria.bailumei.j2w.common.model.BaseModel;
import com.teldaria.bailumei.j2w.home.model.ModelHome;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;

public class StreamUtils<T extends BaseModel> {

	public void saveObject2File(Context context, T model, String fileName) {
		Gson gson = new Gson();
		String json = gson.toJson(model);
		try {
			FileOutputStream fs = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			try {
				fs.write(json.getBytes());
			} finally {
				fs.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public T getObjectFromFile(Context context, String fileName) {
		T t = null;
		try {
			FileInputStream is = context.openFileInput(fileName);
			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String json;
			try {
				json = br.readLine();
			} finally {
				br.close();
			}

			Gson gson = new Gson();
			// Parses as ModelHome whatever T is; a missing file or bad JSON leaves t null.
			t = gson.fromJson(json, new TypeToken<ModelHome>() {
			}.getType());

		} catch (Exception e) {
			e.printStackTrace();
		}
		return t;
	}

}
