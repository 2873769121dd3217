/*
 * Keeps map entries in an explicit order by pairing a HashMap from key to wrapper with a doubly
 * linked list of the same wrappers, from head to tail. Lookups go through the hash map, while
 * iteration, containsValue and every view walk the list from the head. Each put first replaces the
 * hash entry and unlinks the old wrapper for that key, then links the new wrapper at the chosen
 * position, so putting an existing key again moves it. The views reject clear and remove.
 */
package com.velrator.cg.components.codegenerator.utility;

import java.util.AbstractCollection;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

public class OrderedMap<K, V> implements IOrderedMap<K, V>
{	
	/**
	 * Invariant: every wrapper in this map is linked exactly once in the head-to-tail list, and
	 * the list holds no other wrappers.
	 */
	private Map<K, ValueWrapper<K, V>> internalMap;
	/**
	 * head and tail are both null exactly when the map is empty.
	 */
	private ValueWrapper<K, V> head;
	private ValueWrapper<K, V> tail;
	
	public int size() 
	{	
		return this.internalMap.size();
	}

	public boolean isEmpty() 
	{
		return this.internalMap.isEmpty();
	}

	public boolean containsKey(Object key) 
	{
		return this.internalMap.containsKey(key);
	}

	public boolean containsValue(Object value) 
	{
		// Linear walk in list order with null-safe equality, so its cost grows with size.
		for(ValueWrapper<K, V> wrapper = this.head; wrapper != null; wrapper = wrapper.after)
		{
			V wrappedValue = wrapper.getValue();
			if(value == null ? wrappedValue == null : value.equals(wrappedValue))
			{
				return true;
			}
		}
		return false;
	}

	public V get(Object key) 
	{
		ValueWrapper<K, V> valueWrapper = this.internalMap.get(key);
		return valueWrapper == null ? null : valueWrapper.getValue();
	}

	public V put(K key, V value) 
	{		
		// Appends, so putting a, b, then a again leaves the order b, a and returns a's old value.
		return this.putTail(key, value);
	}

	public V remove(Object key) 
	{
		// The hash entry is removed first; an absent key returns null and leaves the list
		// untouched.
		ValueWrapper<K, V> removedValueWrapper = this.internalMap.remove(key);
		
		if(removedValueWrapper == null)
		{
			return null;
		}
		
		this.unlinkValue(removedValueWrapper);
		
		return removedValueWrapper.getValue();
	}

	public void putAll(Map<? extends K, ? extends V> m) 
	{
		for(Entry<? extends K, ? extends V> entry : m.entrySet())
		{
			this.put(entry.getKey(), entry.getValue());
		}
	}

	public void clear() 
	{
		// Resetting both ends drops the whole list at once; the old wrappers keep their links but
		// are no longer reachable.
		this.head = null;
		this.tail = null;
		this.internalMap.clear();
	}

	public Set<K> keySet() 
	{		
		return new OrderedKeySet();
	}

	public Collection<V> values() 
	{		
		return new OrderedValueCollection();
	}

	public Set<Entry<K, V>> entrySet() 
	{	
		return new OrderedEntrySet();
	}

	public V putTail(K key, V value) 
	{
		ValueWrapper<K, V> newValueWrapper = new ValueWrapper<K, V>(key, value);
		
		// The new wrapper replaces the old one in the hash map before the list is touched, so the
		// old one must be unlinked here or it would stay in the iteration order.
		ValueWrapper<K, V> oldValueWrapper = this.internalMap.put(key, newValueWrapper);
		
		//If collides, remove the old linked value
		if(oldValueWrapper != null)
		{
			this.unlinkValue(oldValueWrapper);
		}
		
		this.linkValueToTail(newValueWrapper);
		
		return oldValueWrapper == null ? null : oldValueWrapper.getValue();
	}

	public V putHead(K key, V value) 
	{
		ValueWrapper<K, V> newValueWrapper = new ValueWrapper<K, V>(key, value);
		
		ValueWrapper<K, V> oldValueWrapper = this.internalMap.put(key, newValueWrapper);
		
		//If collides, remove the old linked value
		if(oldValueWrapper != null)
		{
			this.unlinkValue(oldValueWrapper);
		}
		
		this.linkValueToHead(newValueWrapper);
		
		return oldValueWrapper == null ? null : oldValueWrapper.getValue();
	}

	public V putAfter(K relativeKey, K key, V value) 
	{
		// The relative wrapper is looked up before the put, so a missing relative key is detected
		// before anything changes.
		ValueWrapper<K, V> relativeValueWrapper = this.internalMap.get(relativeKey);
		
		if(relativeValueWrapper == null)
		{
			// Thrown before any change, so a failed putAfter leaves the map as it was.
			throw new RuntimeException("Relative key is not exist");
		}
		
		ValueWrapper<K, V> newValueWrapper = new ValueWrapper<K, V>(key, value);
		
		ValueWrapper<K, V> oldValueWrapper = this.internalMap.put(key, newValueWrapper);
		
		//If collides, remove the old linked value
		if(oldValueWrapper != null)
		{
			this.unlinkValue(oldValueWrapper);
		}
		
		this.linkValueAfterKey(relativeValueWrapper, newValueWrapper);
		
		return oldValueWrapper == null ? null : oldValueWrapper.getValue();
	}

	public V putBefore(K relativeKey, K key, V value) 
	{
		ValueWrapper<K, V> relativeValueWrapper = this.internalMap.get(relativeKey);
		
		if(relativeValueWrapper == null)
		{
			throw new RuntimeException("Relative key is not exist");
		}
		
		ValueWrapper<K, V> newValueWrapper = new ValueWrapper<K, V>(key, value);
		
		ValueWrapper<K, V> oldValueWrapper = this.internalMap.put(key, newValueWrapper);
		
		//If collides, remove the old linked value
		if(oldValueWrapper != null)
		{
			this.unlinkValue(oldValueWrapper);
		}
		
		this.linkValueBeforeKey(relativeValueWrapper, newValueWrapper);
		
		return oldValueWrapper == null ? null : oldValueWrapper.getValue();
	}
	
 	private void linkValueToHead(ValueWrapper<K, V> linkedValue)
	{
		// A fresh wrapper has null links, so the single-node case needs only the two end pointers
		// set.
		if(this.head == null)
		{
			this.head = linkedValue;
			this.tail = linkedValue;
		}
		else 
		{
			this.head.setBefore(linkedValue);
			linkedValue.setAfter(this.head);
			this.head = linkedValue;
		}
		
	}
	
	private void linkValueToTail(ValueWrapper<K, V> linkedValue)
	{
		if(this.tail == null)
		{
			this.head = linkedValue;
			this.tail = linkedValue;
		}
		else
		{
			this.tail.setAfter(linkedValue);
			linkedValue.setBefore(this.tail);
			this.tail = linkedValue;
		}
	}
	
	private void linkValueAfterKey(ValueWrapper<K, V> relativeValue, ValueWrapper<K, V> linkedValue)
	{
		// Splice example: in the list A<->C, inserting B after A sets B.after=C, A.after=B,
		// C.before=B and B.before=A; tail moves only when A was the tail.
		ValueWrapper<K, V> afterRelativeValue = relativeValue.getAfter();
		linkedValue.setAfter(afterRelativeValue);
		relativeValue.setAfter(linkedValue);
			
		if(afterRelativeValue != null)
		{
			afterRelativeValue.setBefore(linkedValue);
		}
		
		linkedValue.setBefore(relativeValue);
		
		if(this.tail == relativeValue)
		{
			this.tail = linkedValue;
		}
	}
	
	private void linkValueBeforeKey(ValueWrapper<K, V> relativeValue, ValueWrapper<K, V> linkedValue)
	{
		// Mirror of linkValueAfterKey; head moves only when the relative wrapper was the head.
		ValueWrapper<K, V> beforeRelativeValue = relativeValue.getBefore();
		linkedValue.setBefore(beforeRelativeValue);
		relativeValue.setBefore(linkedValue);
		
		if(beforeRelativeValue != null)
		{
			beforeRelativeValue.setAfter(linkedValue);
		}
		
		linkedValue.setAfter(relativeValue);
		
		if(this.head == relativeValue)
		{
			this.head = linkedValue;
		}
	}
	
	/**
	 * A missing neighbour means the node was an end, so head or tail moves instead; unlinking the
	 * only node sets both to null. The removed wrapper's own links are left as they were.
	 */
	private void unlinkValue(ValueWrapper<K, V> unlinkedValue)
	{
		ValueWrapper<K, V> before = unlinkedValue.before;
		ValueWrapper<K, V> after = unlinkedValue.after;
		
		if(before != null)
		{
			before.after = after;
		}
		else
		{
			this.head = after;
		}
		
		if(after != null)
		{
			after.before = before;
		}
		else
		{
			this.tail = before;
		}
	}
	
	public OrderedMap()
	{
		// Uses HashMap defaults; the key's equals and hashCode govern lookups, while the list
		// decides order.
		this.internalMap = new HashMap<K, ValueWrapper<K, V>>();
	}
	
	public OrderedMap(int initialCapacity)
	{
		this.internalMap = new HashMap<K, ValueWrapper<K, V>>(initialCapacity);
	}
	
	/**
	 * Shared base for the three iterators; it walks the after links starting from the head taken
	 * at construction time.
	 */
	abstract class OrderedHashIterator
	{
		private  ValueWrapper<K,V> next;
		
		OrderedHashIterator()
		{
			this.next = OrderedMap.this.head;
		}
		
		public final boolean hasNext()
		{
			if(this.next != null)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		
		/**
		 * Advances one node and throws NoSuchElementException once the tail has been passed.
		 */
		final ValueWrapper<K, V> nextWrapper()
		{
			ValueWrapper<K,V> e = this.next;
			
			if(e == null)
			{
				throw new NoSuchElementException();
			}
			
			this.next = e.after;
            return e;
		}
	}
	
	final class OrderedValueIterator  extends OrderedHashIterator implements  Iterator<V>
	{
		public final V next()
		{
			return this.nextWrapper().getValue();
		}
	}
	
	final class OrderedKeyIterator  extends OrderedHashIterator implements  Iterator<K>
	{
		public final K next()
		{
			return this.nextWrapper().getKey();
		}
	}
	
	final class OrderedEntryIterator  extends OrderedHashIterator implements  Iterator<Entry<K, V>>
	{
		public final Entry<K, V> next()
		{
			ValueWrapper<K, V> wrapper = this.nextWrapper();
			// Each step builds a new MapEntry, so calling setValue on a returned entry changes
			// only that entry object, not the map.
			return new MapEntry<K, V>(wrapper.getKey(), wrapper.getValue());
		}
	}
	
	final class OrderedKeySet extends AbstractSet<K>
	{
		public final int size()
		{
			return OrderedMap.this.size();
		}

		/**
		 * clear and remove throw, so keys can only be removed through the map itself.
		 */
		public final void clear()
	    {  
			throw new UnsupportedOperationException();
	    }
		public final boolean remove(Object key)
		{
			throw new UnsupportedOperationException();
		}

		public final Iterator<K>iterator()
		{
			return new OrderedKeyIterator();
		}
		public final boolean contains(Object o)
		{
			// Delegates to the hash lookup, so this check runs in constant time.
			return OrderedMap.this.containsKey(o);
		}
	}
	
	final class OrderedEntrySet extends AbstractSet<Entry<K, V>>
	{
		public final int size()
		{
			return OrderedMap.this.size();
		}
		public final void clear() 
		{
			throw new UnsupportedOperationException(); 
		}
		public final boolean remove(Object key)
		{
			throw new UnsupportedOperationException();
		}
		
		public final Iterator<Entry<K, V>> iterator()
		{
			return new OrderedEntryIterator();
		}
		
		public final boolean contains(Object o) 
		{		
			return OrderedMap.this.containsKey(o);
		}		
	}
	
	final class OrderedValueCollection extends AbstractCollection<V>
	{
		public final int size() 
		{
		    return OrderedMap.this.size();
		}
		
		public final void clear() 
	    {
			// Like the key and entry views, this view rejects clear and remove.
			throw new UnsupportedOperationException();
	    }
		
		@Override
		public boolean remove(Object o) 
		{
			throw new UnsupportedOperationException();
		}
		
		public final Iterator<V> iterator() 
		{
		    return new OrderedValueIterator();
		}
		
		public final boolean contains(Object o) 
		{
		    // Delegates to the linear list walk of containsValue.
		    return OrderedMap.this.containsValue(o);
		}	 
	}

	/**
	 * Node of the ordered list: it holds the key, the value and both links; the outer class reads
	 * and writes before and after directly when unlinking and iterating.
	 */
	static class ValueWrapper<K, V>
	{
		private K key;
		private V value;
		private K relativeKey;
		private ValueWrapper<K, V> before;
		private ValueWrapper<K, V> after;
		
		public ValueWrapper(K key, V value)
		{
			this.key = key;
			this.value = value;
		}
		
		public K getKey()
		{
			return this.key;
		}
		
		public V getValue()
		{
			return this.value;
		}
		
		public K getRelatvieKey()
		{
			return this.relativeKey;
		}
			
		public ValueWrapper<K, V> getBefore()
		{
			return this.before;
		}
			
		public void setBefore(ValueWrapper<K, V> before)
		{
			this.before = before;
		}
		
		public ValueWrapper<K, V> getAfter()
		{
			return this.after;
		}
			
		public void setAfter(ValueWrapper<K, V> after)
		{
			this.after = after;
		}
	}
	
	/**
	 * Standalone Map.Entry that the entry iterator fills with a key and value copied from a
	 * wrapper.
	 */
	static class MapEntry<K, V> implements Map.Entry<K, V>
	{
		private K key;
		private V value;
		
		public MapEntry(K key, V value)
		{
			this.key = key;
			this.value = value;
		}
		
		public K getKey() 
		{			
			return this.key;
		}

		public V getValue() 
		{	
			return this.value;
		}

		public V setValue(V value) 
		{
			V oldValue = this.value;
			this.value = value;
			return oldValue;
		}		
	}	
}
