// Stand-in for the mcstats Metrics class GrandExchange bundles: graphs of plotters whose values are written to the console on a timer; nothing is sent anywhere.
package me.garrivik.GrandExchange;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class Metrics {
	/** Ticks between two reports (ten minutes at 20 ticks a second). */
	private static final long INTERVAL = 12000L;

	private final Plugin plugin;
	private final List<Graph> graphs = new ArrayList<Graph>();
	private int taskId = -1;

	public Metrics(Plugin plugin) throws IOException {
		if (plugin == null) {
			throw new IllegalArgumentException("Plugin cannot be null");
		}
		this.plugin = plugin;
	}

	public Graph createGraph(String name) {
		Graph graph = new Graph(name);
		graphs.add(graph);
		return graph;
	}

	/** Starts the repeating report; true once it is scheduled. */
	public boolean start() {
		if (taskId == -1) {
			taskId = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
				public void run() {
					report();
				}
			}, INTERVAL, INTERVAL);
		}
		return taskId != -1;
	}

	private void report() {
		for (Graph graph : graphs) {
			for (Plotter plotter : graph.getPlotters()) {
				plugin.getServer().getConsoleSender().sendMessage("Metrics | " + graph.getName() + " | " + plotter.getColumnName() + ": " + plotter.getValue());
			}
		}
	}

	public static class Graph {
		private final String name;
		private final List<Plotter> plotters = new ArrayList<Plotter>();

		private Graph(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void addPlotter(Plotter plotter) {
			plotters.add(plotter);
		}

		public List<Plotter> getPlotters() {
			return Collections.unmodifiableList(plotters);
		}
	}

	public static abstract class Plotter {
		private final String name;

		public Plotter(String name) {
			this.name = name;
		}

		public String getColumnName() {
			return name;
		}

		public abstract int getValue();
	}
}
