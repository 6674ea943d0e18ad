// Stand-in server: the scheduler; ticks pass only when the console says "tick", and each task runs when its tick comes.
package standin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;

class StandInScheduler implements BukkitScheduler {
	private static class Task {
		final int id;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long due;

		Task(int id, Plugin plugin, Runnable runnable, long due, long period) {
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.due = due;
			this.period = period;
		}
	}

	private final StandInServer server;
	/** In the order they were scheduled. */
	private final List<Task> tasks = new ArrayList<Task>();
	private long currentTick;
	private int nextId = 1;

	StandInScheduler(StandInServer server) {
		this.server = server;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return schedule(plugin, task, delay, 0);
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return schedule(plugin, task, delay, Math.max(1, period));
	}

	private int schedule(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task(nextId++, plugin, runnable, currentTick + Math.max(1, delay), period);
		tasks.add(task);
		return task.id;
	}

	public void cancelTask(int taskId) {
		tasks.removeIf(t -> t.id == taskId);
	}

	public void cancelTasks(Plugin plugin) {
		tasks.removeIf(t -> t.plugin == plugin);
	}

	long getCurrentTick() {
		return currentTick;
	}

	/** Lets n ticks pass, running each task on its tick; tasks due on the same tick run in the order they were scheduled. */
	void tick(long n) {
		for (long i = 0; i < n; i++) {
			currentTick++;
			Task next = nextDue();
			while (next != null) {
				if (next.period > 0) {
					next.due += next.period;
				} else {
					tasks.remove(next);
				}
				try {
					next.runnable.run();
				} catch (Throwable e) {
					server.printError("Task #" + next.id + " for " + next.plugin.getName() + " generated an exception", e);
				}
				next = nextDue();
			}
		}
	}

	private Task nextDue() {
		Task next = null;
		for (Task task : tasks) {
			if (task.due <= currentTick && (next == null || task.due < next.due)) {
				next = task;
			}
		}
		return next;
	}
}
