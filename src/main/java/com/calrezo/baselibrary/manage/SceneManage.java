package com.calrezo.baselibrary.manage;

import com.calrezo.baselibrary.mode.Scene;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The scenes each gateway (by MAC) reported, keyed by their scene id (SD).
 */
public class SceneManage {

    private static SceneManage instance;

    private final ConcurrentHashMap<String, ConcurrentHashMap<Integer, Scene>> sceneMap = new ConcurrentHashMap<>();

    public static synchronized SceneManage getInstance() {
        if (instance == null) {
            instance = new SceneManage();
        }
        return instance;
    }

    private static Integer sceneId(Scene scene) {
        if (scene == null || scene.getPL() == null || scene.getPL().getOID() == null) {
            return null;
        }
        return scene.getPL().getOID().getSceneID();
    }

    /** Keeps a scene the gateway reported, replacing the one with the same id. */
    public void addScene(String mac, Scene scene) {
        Integer id = sceneId(scene);
        if (mac == null || id == null) {
            return;
        }
        ConcurrentHashMap<Integer, Scene> scenes = sceneMap.get(mac);
        if (scenes == null) {
            scenes = new ConcurrentHashMap<>();
            ConcurrentHashMap<Integer, Scene> old = sceneMap.putIfAbsent(mac, scenes);
            if (old != null) {
                scenes = old;
            }
        }
        scenes.put(id, scene);
    }

    public void removeScene(String mac, int sceneId) {
        ConcurrentHashMap<Integer, Scene> scenes = mac == null ? null : sceneMap.get(mac);
        if (scenes != null) {
            scenes.remove(sceneId);
        }
    }

    /** The scene with this id on the gateway, or null. */
    public Scene getScene(int sceneId, String mac) {
        ConcurrentHashMap<Integer, Scene> scenes = mac == null ? null : sceneMap.get(mac);
        return scenes == null ? null : scenes.get(sceneId);
    }

    /** The gateway's scenes, in a new list. */
    public List<Scene> findAllScene(String mac) {
        ConcurrentHashMap<Integer, Scene> scenes = mac == null ? null : sceneMap.get(mac);
        return scenes == null ? new ArrayList<Scene>() : new ArrayList<>(scenes.values());
    }
}
