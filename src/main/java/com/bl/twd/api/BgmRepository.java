/*
 * Supplies background music lists and keeps the server's raw JSON replies as files under
 * CommonConfig.getMusicPath(). load chooses between the cached online list and a network fetch by
 * comparing the version stored in CommonSetting with the count reported by GrayControl. A
 * successful fetch rewrites the cache file and stores the new version. User music is refreshed in
 * the background by refreshUserMusic and read back synchronously by getUserMusic, which only sees
 * what the last successful refresh wrote. Replies are parsed with fastjson when they are fetched,
 * but with GsonUtils when they are read back from the cache.
 */
package com.bl.twd.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.bl.twd.callback.RequestCallback2;
import com.bl.twd.data.GrayControl;
import com.bl.twd.network.bean.BgMusicItems;
import com.bl.twd.network.bean.BgmMusicResult;
import com.bl.twd.network.bean.UserMusicItems;
import com.bl.twd.utils.CommonConfig;
import com.bl.twd.utils.CommonSetting;
import com.bl.twd.utils.GsonUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class BgmRepository {
    /**
     * Cache file names are joined to the music path by plain string concatenation, so that path is
     * expected to end with a separator.
     */
    static final String ONLINE_FILE="onlinemusic.data";
    static final String USER_FILE="usermusic.data";
    /**
     * The version argument is the number recorded in CommonSetting once the fetch succeeds; it is
     * not sent to the server.
     */
    private void  fetchOnlineMusic(final MusicCallback callback, final Context context, final int version) {
        try {
            NetworkRequest.requestApi(context, "1018", "", new RequestCallback2() {
                @Override
                public void onSuccess(String rsp) {
                    BgmMusicResult bgmResult = JSON.parseObject(rsp, BgmMusicResult.class);
                    if (bgmResult.status.equalsIgnoreCase("0")) {
                        // The cache is written before the version is saved, so a later load that
                        // finds a matching version also finds the file it should read.
                        writeCache(rsp,ONLINE_FILE);
                        CommonSetting.instance().setBackgroundMusicVersion(version);
                        callback.onSuccess(bgmResult.items);
                    } else {
                        callback.onFailed();
                    }
                }
                @Override
                public void onFailed(String msg) {
                    callback.onFailed();
                }
            });
        }catch (Exception e){
            // This catch only covers exceptions thrown synchronously by requestApi; failures
            // reported later arrive through onFailed above.
            callback.onFailed();
        }
    }
    /**
     * Runs fire-and-forget with no callback, and network failures are dropped silently. Only a
     * reply whose status is "0" replaces the cache, so otherwise the previous usermusic file is
     * kept.
     */
    private void  fetchUserMusic(final Context context) {
        try {
            NetworkRequest.requestApi(context, "1019", "", new RequestCallback2() {
                @Override
                public void onSuccess(String rsp) {
                    try {
                        JSONObject object = new JSONObject(rsp);
                        String status = object.getString("status");
                        UserMusicItems mUserMusicItems = JSON.parseObject(rsp, UserMusicItems.class);
                        if (mUserMusicItems.status.equalsIgnoreCase("0")) {
                            writeCache(rsp,USER_FILE);
                        }
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailed(String msg) {
                }
            });
        }catch (Exception e){

        }
    }
   /**
    * Deletes any old file and then writes the whole string as UTF-8. If opening or writing fails,
    * the exception is only printed, and the old file may already be gone.
    */
   private void  writeCache(String data,String file){
       try {

           File f=new File(CommonConfig.getMusicPath() + file);
           if(f.exists()){
               f.delete();
           }
           FileOutputStream out = new FileOutputStream(CommonConfig.getMusicPath() + file);
           out.write(data.getBytes("UTF-8"));
           out.close();
       } catch (IOException e) {
           e.printStackTrace();
       }
    }
    /**
     * Reads the whole file into memory and returns it decoded as UTF-8. It returns null when the
     * file is missing or a read fails.
     */
    private String  readCache(Context context,String file){
        File f=new File(CommonConfig.getMusicPath() + file);
        if(f.exists()){
            try {
                FileInputStream in = new FileInputStream(f);
                // This 1 MB array is only the chunk size; a larger file is read in several passes
                // of the loop below.
                byte[] buf = new byte[1024*1024];
                ByteArrayOutputStream out=new ByteArrayOutputStream();
                int len;
                while ((len = in.read(buf))!=-1){
                    out.write(buf,0,len);
                }
                out.close();
                in.close();
                return new String(out.toByteArray(),"utf-8");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }
        return null;
    }
    /**
     * Example: with a stored version of 3 and a server count of 5, the list is fetched; with a
     * server count of 0 or 3, the cache is used. refresh=true always fetches. When the cache is
     * missing or cannot be parsed, the code falls through to a fetch. On the cache path,
     * callback.onSuccess runs synchronously on the caller's thread.
     */
    public void load(boolean refresh,MusicCallback callback,Context context){
        boolean isCache=false;
        int version=CommonSetting.instance().getBackgroundMusicVersion();
        int newVersion = GrayControl.getInstance().getOnlineMusicCount(); //获取服务器上的版本
        // A server count of zero or less never forces a fetch, so an unreported count keeps using
        // the cache.
        if (refresh || (newVersion > 0 && newVersion > version)) {
            isCache=false;
        }else {
            isCache=true;
        }
        File file=new File(CommonConfig.getMusicPath() + ONLINE_FILE);
        if(isCache && file.exists()){
            String cache=readCache(context,ONLINE_FILE);
            if(cache!=null){
                BgmMusicResult bgmResult = GsonUtils.jsonToBean(cache, BgmMusicResult.class);
                if(bgmResult!=null){
                    callback.onSuccess(bgmResult.items);
                    return;
                }
            }
        }
        // The server's count is passed on so that a successful fetch records it; for example, a
        // forced refresh while the count is 0 stores version 0.
        fetchOnlineMusic(callback,context,newVersion);
    }
    public void refreshUserMusic(Context context) {
        fetchUserMusic(context);
    }

    /**
     * Reads the disk on the calling thread and returns null when there is no cache file or it
     * cannot be parsed.
     */
    public UserMusicItems   getUserMusic(Context context){
        UserMusicItems mUserMusicItems=null;
        String cache=readCache(context,USER_FILE);
        if(cache!=null){
            mUserMusicItems = GsonUtils.jsonToBean(cache, UserMusicItems.class);
            if(mUserMusicItems!=null) {
                return mUserMusicItems;
            }
        }
        return null;
    }
    /**
     * onSuccess may come synchronously from load's cache path or later from the network reply, so
     * implementations should not rely on one thread.
     */
    public interface MusicCallback {
        public void onSuccess(ArrayList<BgMusicItems> music);
        public void onFailed();
    }
}
