// Stand-in for the server API: one server that is console, plugin manager, scoreboard manager and scheduler at once.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Bukkit {
	
	private static final Bukkit server = new Bukkit();
	private static final List<Player> online = new ArrayList<>();
	private static final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
	// each task's next tick and period
	private static final Map<Runnable, long[]> tasks = new LinkedHashMap<>();
	private static long now;
	
	/** A fresh server: no players, listeners or tasks. */
	public static void reset() {
		online.clear();
		handlers.clear();
		tasks.clear();
		now = 0;
	}
	
	public static Bukkit getConsoleSender() { return server; }
	public static Bukkit getPluginManager() { return server; }
	public static Bukkit getScoreboardManager() { return server; }
	public static Bukkit getScheduler() { return server; }
	public static List<Player> getOnlinePlayers() { return online; }
	
	public void sendMessage(String message) {
		System.out.println(message);
	}
	
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1) {
				handlers.add(Map.entry(listener, m));
			}
		}
	}
	
	/** Hands the event to every handler whose parameter type fits. */
	public static void callEvent(Object event) {
		for (Map.Entry<Listener, Method> h : handlers) {
			if (h.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					h.getValue().invoke(h.getKey(), event);
				} catch (ReflectiveOperationException e) {
					// A handler's exception ends the call here, unlike Bukkit, which logs it and
					// goes on to the other handlers.
					throw new IllegalStateException(e);
				}
			}
		}
	}
	
	public Scoreboard getNewScoreboard() {
		return new Scoreboard();
	}
	
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		tasks.put(task, new long[] {now + delay, period});
		return tasks.size();
	}
	
	/** Advances the server by that many ticks, running each task when it is due. */
	public static void tick(long ticks) {
		for (long end = now + ticks; now < end;) {
			now++;
			tasks.forEach((task, t) -> {
				if (t[0] == now) {
					t[0] += t[1];
					task.run();
				}
			});
		}
	}
	
}
