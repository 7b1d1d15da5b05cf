/*
 * Keeps the most recent items up to a size limit, in insertion order in a LinkedList, dropping the
 * oldest item when a new one arrives at a full queue.
 */
package com.android.space.community.util;

import java.util.ArrayList;
import java.util.LinkedList;

public class BoundedQueue<E> {
    private LinkedList<E> items;
    private int limit;

    public BoundedQueue(int limit) {
        this.items = new LinkedList<E>();
        this.limit = limit;
    }

    /**
     * 往队列中添加E元素,如果队列的大小超出指定的限制,就做出队操作!
     */
    public void add( E e ) {
        // At most one item is evicted per add: with limit 3, adding a, b, c, d leaves b, c, d.
        // With limit 0, the poll finds nothing and the queue still holds one item. After setLimit
        // lowers the limit, the size never shrinks, because each add removes one item and inserts
        // one.
        if( items.size()>=limit ) items.poll();

        items.offer(e);
    }

    /**
     * @param index 元素下标 0 - size()-1
     * @return E元素
     */
    public E get( int index ) {
        return items.get(index);
    }

    /**
     * @return 队列尾部的元素(最后一个元素,入队最晚的元素)
     */
    public E peekLast() {
        // Throws NoSuchElementException on an empty queue, as peekFirst does.
        return items.getLast();
    }

    /**
     * @return 队列头部的元素(第一个元素,入队最早的元素)
     */
    public E peekFirst() {
        return items.getFirst();
    }

    /**
     * @return 队列大小限制,超出的元素要执行出队操作
     */

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * @return 队列大小
     */
    public int size() { return items.size(); }

    public ArrayList<E> toList() {
        ArrayList<E> list = new ArrayList<E>();

        for( int i=0; i<items.size(); i++ )
            list.add( items.get(i) );

        return list;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();

        for( int i=0; i<items.size(); i++ )
            sb.append( items.get(i) ).append(" ");

        return sb.toString();

    }
}
