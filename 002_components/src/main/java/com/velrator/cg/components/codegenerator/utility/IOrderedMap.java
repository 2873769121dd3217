/*
 * Extends Map with puts that place an entry at the head, at the tail, or next to an existing key.
 */
package com.velrator.cg.components.codegenerator.utility;

import java.util.Map;

public interface IOrderedMap <K, V> extends Map<K, V> 
{
	public V putTail(K key, V value);
	public V putHead(K key, V value);
	public V putAfter(K relativeKey, K key, V value);
	public V putBefore(K relativeKey, K key, V value);
}
