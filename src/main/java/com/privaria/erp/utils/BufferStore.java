/*
 * Saves a list to one file in the app's files directory with Java serialization and reads it back;
 * write merges new items into the saved list. Elements must be Serializable for put to succeed,
 * and read or write errors are printed, not thrown.
 */
package com.privaria.erp.utils;

import com.privaria.erp.base.ERPApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索记录等列表的本地缓存，保存在应用files目录下的fileName文件中
 */
public class BufferStore<T> {

    private final String fileName;

    public BufferStore(String fileName) {
        this.fileName = fileName;
    }

    private File getFile() {
        // Needs ERPApplication.onCreate to have set context before any call.
        return new File(ERPApplication.context.getFilesDir(), fileName);
    }

    /**
     * 缓存的列表，没有缓存时为null
     */
    @SuppressWarnings("unchecked")
    public List<T> get() {
        File file = getFile();
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<T>) in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 缓存的列表，没有缓存时为空列表
     */
    public List<T> read() {
        List<T> list = get();
        return list == null ? new ArrayList<T>() : list;
    }

    /**
     * 用list覆盖缓存
     */
    public void put(List<T> list) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(getFile()))) {
            // Copied into an ArrayList so the stored object is an ArrayList whatever list type was
            // passed in.
            out.writeObject(new ArrayList<>(list));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 把list中的记录加入缓存，最新的在最前，重复的只留一条，最多保存max条
     */
    public void write(List<T> list, int max) {
        List<T> all = read();
        for (T t : list) {
            // remove uses equals, so an item already saved moves to the front instead of
            // repeating; e.g. saved [a,b,c] with list [c,d] and max 3 gives [d,c,a].
            all.remove(t);
            all.add(0, t);
        }
        while (all.size() > max) {
            all.remove(all.size() - 1);
        }
        put(all);
    }
}
