/*
 * Keeps one Observable per EventId in a map, creating it on first subscribe, so publishers and
 * subscribers meet only through the single instance returned by getInstance. publish hands its
 * argument to every observer of that id and does nothing for an id with no subscribers.
 */
package com.huawei.netopen.homenetwork.common.utils.eventhub;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * EventHub<br/>
 */
 
public class EventHub {
    /**
     * Entries are never removed, so an id whose observers have all unsubscribed keeps an empty
     * subject.
     */
    private final Map<EventId, EventSubject> listeners = new HashMap<>();

    /**
     * 订阅
     *
     * @param eventId 订阅主题
     * @param observer 通知对象
     */
 
    public void subscribe(EventId eventId, Observer observer) {
        EventSubject eventSubject = listeners.get(eventId);
        if (eventSubject == null) {
            eventSubject = new EventSubject();
            listeners.put(eventId, eventSubject);
        }
        // Observable ignores an observer that is already added, so subscribing twice to one id
        // still gives one notification per publish.
        eventSubject.addObserver(observer);
    }

    /**
     * 解除订阅
     *
     * @param eventId 订阅参数
     * @param observer 解除订阅对象
     */
 
    public void unsubscribe(EventId eventId, Observer observer) {
        EventSubject eventSubject = listeners.get(eventId);
        if (eventSubject != null) {
            eventSubject.deleteObserver(observer);
        }
    }

    private EventHub() {

    }

    /**
     * 推送消息
     *
     * @param eventId 订阅id
     * @param arg 参数
     */
 
    public void publish(EventId eventId, Object arg) {
        EventSubject eventSubject = listeners.get(eventId);
        if (eventSubject != null) {
            eventSubject.notifyObservers(arg);
        }
    }

    /**
     * 获取单例
     *
     * @return 返回单例
     */
 
    public static EventHub getInstance() {
        return EventHub.InstanceHolder.INSTANCE;
    }

    /**
     * 单例实例化
     */
    private static class InstanceHolder {
        private static final EventHub INSTANCE = new EventHub();
    }

    /**
     * 设置推送的通知对象
     */
    private static class EventSubject extends Observable {
        @Override
        public void notifyObservers(Object object) {
            // Observable.notifyObservers does nothing unless the changed flag is set, and it
            // clears the flag afterwards, so each publish has to set it again.
            setChanged();
            super.notifyObservers(object);
        }
    }
}
