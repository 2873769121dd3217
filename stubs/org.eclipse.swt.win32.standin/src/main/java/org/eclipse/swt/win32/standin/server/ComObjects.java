// Part of the stand-in for the outside code generator server (a .NET program reached over COM on
// Windows): the COM side of its objects. Each object handed out gets an interface address with a
// reference count (IUnknown AddRef/Release/QueryInterface; one address is both its IUnknown and its
// IDispatch), and its members are called by name (IDispatch): a member is a public method of the
// object's class, matched ignoring case and by argument count.
package org.eclipse.swt.win32.standin.server;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import org.eclipse.swt.widgets.Composite;

public final class ComObjects {
	private static final Map<Long, Object> objects = new HashMap<>();
	private static final Map<Object, Long> addresses = new IdentityHashMap<>();
	private static final Map<Long, Integer> counts = new HashMap<>();
	/** Member names of each class, lower case; a DISPID is the index + 1. */
	private static final Map<Class<?>, List<String>> members = new HashMap<>();
	private static long next = 0x10000;

	private ComObjects() {
	}

	/** Hands the object out with one more reference; it keeps its address while it is referenced. */
	public static synchronized long add(Object object) {
		Long address = addresses.get(object);
		if (address == null) {
			address = next;
			next += 0x10;
			objects.put(address, object);
			addresses.put(object, address);
			counts.put(address, 0);
		}
		counts.put(address, counts.get(address) + 1);
		return address;
	}

	/** The object at the address, or null when none is handed out there. */
	public static synchronized Object get(long address) {
		return objects.get(address);
	}

	/** The new reference count; 0 when no object is handed out at the address. */
	public static synchronized int addRef(long address) {
		Integer count = counts.get(address);
		if (count == null) {
			return 0;
		}
		counts.put(address, count + 1);
		return count + 1;
	}

	/** The new reference count; at 0 the object is no longer handed out. */
	public static synchronized int release(long address) {
		Integer count = counts.get(address);
		if (count == null) {
			return 0;
		}
		if (count <= 1) {
			counts.remove(address);
			addresses.remove(objects.remove(address));
			return 0;
		}
		counts.put(address, count - 1);
		return count - 1;
	}

	/** The DISPID of the member, 0 when the object has no such member. */
	public static int dispId(long address, String name) {
		Object object = get(address);
		if (object == null || name == null) {
			return 0;
		}
		// An unknown name gives indexOf -1, plus 1, so 0. In COM, DISPID 0 is DISPID_VALUE, the
		// default member, and an unknown name gives DISPID_UNKNOWN (-1).
		return names(object.getClass()).indexOf(name.toLowerCase(Locale.ROOT)) + 1;
	}

	/** Calls the member with the arguments (String, Integer, Long, Boolean, null or a server object). */
	public static Object invoke(long address, int dispId, Object[] args) throws Exception {
		Object object = get(address);
		if (object == null) {
			throw new IllegalArgumentException("No object at " + Long.toHexString(address));
		}
		List<String> names = names(object.getClass());
		if (dispId < 1 || dispId > names.size()) {
			throw new IllegalArgumentException("No member " + dispId);
		}
		String name = names.get(dispId - 1);
		for (Method method : object.getClass().getMethods()) {
			if (method.getName().equalsIgnoreCase(name) && method.getParameterCount() == args.length) {
				Class<?>[] types = method.getParameterTypes();
				Object[] values = new Object[args.length];
				for (int i = 0; i < args.length; i++) {
					values[i] = convert(args[i], types[i]);
				}
				try {
					return method.invoke(object, values);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
				}
			}
		}
		throw new IllegalArgumentException("No member " + name + " with " + args.length + " arguments");
	}

	/** Activates the control at the address in the site (an OLE verb); only panels are controls. */
	public static int doVerb(long address, Composite site) {
		Object object = get(address);
		if (object instanceof Panel) {
			((Panel) object).show(site);
			return 0;
		}
		return 0x80004001; // E_NOTIMPL
	}

	private static Object convert(Object value, Class<?> type) {
		if (type == int.class) {
			return value instanceof Boolean ? ((Boolean) value ? 1 : 0) : ((Number) value).intValue();
		}
		if (type == long.class) {
			return ((Number) value).longValue();
		}
		if (type == boolean.class) {
			return value instanceof Number ? ((Number) value).intValue() != 0 : (Boolean) value;
		}
		if (type == String.class && value != null && !(value instanceof String)) {
			return value.toString();
		}
		return value;
	}

	private static synchronized List<String> names(Class<?> type) {
		return members.computeIfAbsent(type, t -> {
			TreeSet<String> names = new TreeSet<>();
			for (Method method : t.getMethods()) {
				if (method.getDeclaringClass() != Object.class && !Modifier.isStatic(method.getModifiers())) {
					names.add(method.getName().toLowerCase(Locale.ROOT));
				}
			}
			return new ArrayList<>(names);
		});
	}
}
