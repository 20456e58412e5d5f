/*
 * Reads and writes one private SharedPreferences file, "Niuji", fetching it again from the passed
 * Context on every call. The one-argument getters delegate to the overloads with explicit
 * defaults. The put methods and removeKey use commit, which writes synchronously and returns
 * whether the write succeeded. putSerializable stores an object as Java serialization bytes turned
 * into an uppercase hex string by bytesToHexString, and saves it with apply. getSerializable
 * reverses this through StringToBytes and an ObjectInputStream, returning null on any failure.
 */
package com.zenvonor.niuji.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Set;

/**
 * 文件描述：Preferences简单实用的工具类
 */

public class PreferencesUtil {

    /**
     * Every method uses this file name; changing it leaves all data already stored under the old
     * file unreachable.
     */
    private final static String PREFS_NAME = "Niuji";

	
	/** 
     * 判断包含key 否 
     * @param key key
     * @return如果key存在，返回true，否则返回false
     */  
  
    public static boolean containsKey(Context context, final String key) {  
        // True whenever the key exists, whatever type of value is stored under it.
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).contains(key);  
    }
	
    
    /** 
     * 获取保存的boolean数据，默认值为false 
     * @param key key 
     * @return返回数据，默认false 
     */  
    public static boolean getBoolean(Context context, final String key) {  
        return getBoolean(context, key, false);  
    }  
  
    /** 
     * 获取保存的float数据，默认值为-1 
     * @param key key 
     * @return返回数据，默认-1 
     */  
    public static float getFloat(Context context, final String key) {  
        // With -1 as the default, a missing key cannot be told apart from a stored -1; use
        // containsKey when that difference matters.
        return getFloat(context, key, -1);  
    }  
  
    /** 
     * 获取保存的int数据，默认值为0 
     * @param key key 
     * @return返回数据，默认0 
     */  
    public static int getInt(Context context, final String key) {  
        // Returns 0 for a missing key, the same as a stored 0.
        return getInt(context, key, 0);  
    }  
  
      
    /** 
     * 获取保存的long数据，默认值为-1 
     * @param key key 
     * @return返回数据，默认-1 
     */  
    public static long getLong(Context context, final String key) {  
        return getLong(context, key, -1);  
    }  
	    
	    
    /** 
     * 获取保存的数据，默认值为""<br> 
     * @param key key 
     * @return返回数据 
     */  
    public static String getString(Context context, final String key) {  
        // Returns an empty string for a missing key, the same as a stored empty string.
        return getString(context, key, "");  
    }  
    
    /** 
     * 获取保存的数据
     * 
     * @param key key 
     * @return返回数据 
     */
	public static <T> T getSerializable(Context context, String key) {
		// Failures inside this try, such as bad hex, a corrupt stream or an unknown class, are
		// logged and end in a null result. The (T) cast is unchecked, so a wrong type shows up as
		// ClassCastException at the caller, outside this try.
		try {
			SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME,
					Context.MODE_PRIVATE);
			if (prefs.contains(key)) {
				// If the key holds a value that is not a string, getString throws
				// ClassCastException, which is caught and yields null.
				String temp = prefs.getString(key, "");
				if(TextUtils.isEmpty(temp))
					return null;
				
				// StringToBytes returns null for odd-length or non-hex text; the
				// ByteArrayInputStream constructor then throws NullPointerException, which is
				// caught, logged and turned into null.
				byte[] mobileBytes = StringToBytes(temp);
				ByteArrayInputStream bais = new ByteArrayInputStream(mobileBytes);
				ObjectInputStream ois = new ObjectInputStream(bais);
				return (T) ois.readObject();
			}
		} catch (Exception ex) {
			LogUtils.e("PreferencesUtil", "读取obj失败：" + ex.getMessage());
		}

		// A missing key also returns null, with nothing logged.
		return null;
	}
    
    /** 
     * 获取保存的set数据，默认为null<br> 
     * @param key key 
     * @return返回数据 
     */  
    public static Set<String> getStringSet(Context context, final String key) {  
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getStringSet(key, null);  
    }  
	
    /** 
     * 保存数据boolean数据 
     * @param key key 
     * @param value value 
     * @return如果保存成功，返回true<br>否则返回false 
     */  
    public static boolean putBoolean(Context context, final String key, boolean value) {  
        // commit blocks until the write is done and returns false if it fails, which gives these
        // setters their boolean result.
        final SharedPreferences.Editor editor = context  
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();  
        editor.putBoolean(key, value);  
        return editor.commit();  
    }  
  
    /** 
     * 保存数据float数据 
     * @param key key 
     * @param value value 
     * @return如果保存成功，返回true<br>否则返回false 
     */  
    public static boolean putFloat(Context context,final String key, float value) {  
        final SharedPreferences.Editor editor = context  
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();  
        editor.putFloat(key, value);  
        return editor.commit();  
    }  
  
    /** 
     * 保存数据int数据 
     * @param key key 
     * @param value value 
     * @return如果保存成功，返回true<br>否则返回false 
     */  
    public static boolean putInt(Context context, final String key, int value) {  
        final SharedPreferences.Editor editor = context  
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();  
        editor.putInt(key, value);  
        return editor.commit();  
    }  
  
    /** 
     * 保存数据long数据 
     * @param key key 
     * @param value value 
     * @return如果保存成功，返回true<br>否则返回false 
     */  
    public static boolean putLong(Context context, final String key, long value) {  
        final SharedPreferences.Editor editor = context  
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();  
        editor.putLong(key, value);  
        return editor.commit();  
    }  
    
    /** 
     * 保存数据
     * 
     * @param key key 
     * @param value value 
     */
	public static void putSerializable(Context context, String key, Serializable value) {
		try {
			SharedPreferences.Editor editor = context.getSharedPreferences(
					PREFS_NAME, Context.MODE_PRIVATE).edit();
			// The object graph is serialized in memory first; each byte then becomes two hex
			// characters, so the stored string is twice the length of the serialized data.
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(value);
			editor.putString(key, bytesToHexString(baos.toByteArray()));
			// Unlike the other setters, this one uses apply, which writes in the background and
			// returns nothing, so a failed disk write goes unreported.
			editor.apply();
		} catch (IOException e) {
			// A value whose graph holds a non-serializable object throws NotSerializableException,
			// an IOException, so it is logged here and nothing is stored under the key.
			LogUtils.e("PreferencesUtil", "保存obj失败：" + e.getMessage());
		}
	}
	
	
    /** 
     * 保存数据String数据 
     * @param key key 
     * @param value value 
     * @return如果保存成功，返回true<br>否则返回false 
     */  
    public static boolean putString(Context context,final String key,  
            String value) {  
        final SharedPreferences.Editor editor = context  
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();  
        editor.putString(key, value);  
        return editor.commit();  
    }  
	    
	    
    /** 
     * 保存Set<String> 数据 
     * @param key key 
     * @param value value 
     * @return如果保存成功，返回true<br>否则返回false 
     */  
    public static boolean putStringSet(Context context, final String key, Set<String> value) {  
        final SharedPreferences.Editor editor = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();  
        editor.putStringSet(key, value);  
        return editor.commit();  
    }  
	 

	
	
	/** 
     * 删除数据 
     * @param key key 
     * 如果删除成功，返回true，否则返回false
     */  
    public static boolean removeKey(Context context, final String key) {  
        final SharedPreferences.Editor editor = context  
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit();  
        editor.remove(key);  
        // Removing a key that does not exist is not an error; commit still reports whether the
        // write succeeded.
        return editor.commit();  
    } 	  
	    
	    
    /** 
     * 获取保存的boolean数据<br> 
     * @param key key 
     * @param defValue defValue 
     * @return返回数据 
     */  
    public static boolean getBoolean(Context context, final String key, boolean defValue) {  
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getBoolean(key, defValue);  
    }  
	    
	    
    /** 
     * 获取保存的float数据<br> 
     * @param key key 
     * @param defValue defValue 
     * @return返回数据 
     */  
    public static float getFloat(Context context, final String key, float defValue) {  
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getFloat(key, defValue);  
    }  
  
    /** 
     * 获取保存的int数据<br> 
     * @param key key 
     * @param defValue defValue 
     * @return返回数据 
     */  
    public static int getInt(Context context, final String key, int defValue) {  
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt(key, defValue);  
    }  
  
      
    /** 
     * 获取保存的long数据
     * @param key key 
     * @param defValue defValue 
     * @return返回数据 
     */  
    public static long getLong(Context context, final String key, long defValue) {  
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(key, defValue);  
    }  
	    
    /** 
     * 获取保存的数据
     * @param key key 
     * @param defValue defValue 
     * @return返回数据 
     */  
    public static String getString(Context context, final String key, String defValue) {  
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, defValue);  
    }  




	/**
	 * Turns hex text back into bytes: the input is uppercased and trimmed, an odd length or any
	 * non-hex character gives null, an empty string gives an empty array and a null argument
	 * throws NullPointerException. For example, "0aFF" becomes {10, -1}.
	 */
	public static byte[] StringToBytes(String src) {
		src = src.toUpperCase().trim();
		if (src.length() % 2 != 0) {
			return null;
		}

		String hexString = "0123456789ABCDEF";
		int index = 0, val1 = 0, val2 = 0;
		byte[] bytes = new byte[src.length() / 2];
		// i moves two characters per pass; the even-length check above keeps i + 1 inside the
		// string.
		for (int i = 0; i < src.length(); i++, i++) {
			index = hexString.indexOf(src.charAt(i));
			if (index < 0) {
				return null;
			} else {
				val1 = index;
			}

			index = hexString.indexOf(src.charAt(i + 1));
			if (index < 0) {
				return null;
			} else {
				val2 = index;
			}

			// The high digit is worth 16 times its index, so "FF" gives 15 * 16 + 15 = 255.
			index = val1 * 16 + val2;
			// The cast keeps the low 8 bits, so 255 is stored as the byte -1, matching the signed
			// bytes that bytesToHexString read.
			bytes[i / 2] = (byte)index;
		}

		return bytes;
	}

	/**
	 * Inverse of StringToBytes: null gives null, an empty array gives "" and every byte becomes
	 * exactly two uppercase hex digits.
	 */
	private static String bytesToHexString(byte[] src) {
		if (src == null) {
			return null;
		}

		if (src.length == 0) {
			return "";
		}
		// The initial capacity is only half of the final length; the buffer grows as needed.
		StringBuffer stringBuffer = new StringBuffer(src.length);

		for (int i = 0; i < src.length; i++) {
			// Masking with 0xff reads the byte as 0 to 255, so -1 becomes "ff" rather than the
			// eight digits of a negative int.
			String hex = Integer.toHexString(src[i] & 0xff);
			// Single-digit values get a leading zero so that every byte takes two characters: 10
			// gives "a", written as "0A".
			if (hex.length() < 2) {
				stringBuffer.append(0);
			}

			// Uppercase output matches the "0123456789ABCDEF" table used by StringToBytes.
			stringBuffer.append(hex.toUpperCase());
		}
		return stringBuffer.toString();

	}

}
