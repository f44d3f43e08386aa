/*
 * Keeps, for each gateway MAC, a map from linkage id to its Link, in memory only, with no database
 * copy. addLink inserts or replaces, removeLink drops one id, and findAllLink copies the values
 * out; the concurrent maps let these run from several threads.
 */
package com.calrezo.baselibrary.manage;

import com.calrezo.baselibrary.mode.Link;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The linkages (automations) each gateway (by MAC) reported, keyed by their linkage id (LD).
 */
public class LinkManage {

    private static LinkManage instance;

    private final ConcurrentHashMap<String, ConcurrentHashMap<Integer, Link>> linkMap = new ConcurrentHashMap<>();

    public static synchronized LinkManage getInstance() {
        if (instance == null) {
            instance = new LinkManage();
        }
        return instance;
    }

    /**
     * Null when the link, its PL or its OID is missing, which makes addLink drop that link.
     */
    private static Integer linkId(Link link) {
        if (link == null || link.getPL() == null || link.getPL().getOID() == null) {
            return null;
        }
        return link.getPL().getOID().getLinkID();
    }

    /** Keeps a linkage the gateway reported, replacing the one with the same id. */
    public void addLink(String mac, Link link) {
        Integer id = linkId(link);
        if (mac == null || id == null) {
            return;
        }
        // If two threads add a MAC's first link at once, putIfAbsent keeps one inner map and the
        // other thread adopts it, so neither link is lost.
        ConcurrentHashMap<Integer, Link> links = linkMap.get(mac);
        if (links == null) {
            links = new ConcurrentHashMap<>();
            ConcurrentHashMap<Integer, Link> old = linkMap.putIfAbsent(mac, links);
            if (old != null) {
                links = old;
            }
        }
        links.put(id, link);
    }

    public void removeLink(String mac, int linkId) {
        ConcurrentHashMap<Integer, Link> links = mac == null ? null : linkMap.get(mac);
        if (links != null) {
            // An emptied inner map stays under its MAC.
            links.remove(linkId);
        }
    }

    /** The gateway's linkages, in a new list. */
    public List<Link> findAllLink(String mac) {
        ConcurrentHashMap<Integer, Link> links = mac == null ? null : linkMap.get(mac);
        return links == null ? new ArrayList<Link>() : new ArrayList<>(links.values());
    }
}
