/*
 * Base AsyncTask that forwards each lifecycle step to an optional TaskListener, passing along a
 * caller-supplied tag object. It also acts as an Observer, so a TaskManager broadcast can cancel
 * every running task. doInBackground delegates to the abstract _doInBackground and turns any
 * exception into a LOCALERROR result, so the listener always gets a result. Debug logging names
 * the task through the listener's getName.
 */
package com.soldatix.pms.common.task;

import android.os.AsyncTask;
import android.util.Log;

import java.util.Observable;
import java.util.Observer;

/**
 * 泛型任务，所有任务都应继承这个任务
 */
public abstract class GenericTask extends AsyncTask<TaskRequest, Object, TaskResult> implements Observer {

	private static final String TAG = "GenericTask";
	/**
	 * May stay null, and every callback checks for that before use.
	 */
	private TaskListener taskListener = null;
	/**
	 * Passed back to every listener callback, so one listener can tell its tasks apart.
	 */
	private Object tagObject;				// 标签对象
	/**
	 * Never changed here, so log always writes to the debug log.
	 */
	private boolean isDebug = true;

	/**
	 * 设置任务监听器
	 */
	public void setListener(TaskListener taskListener) {
		this.taskListener = taskListener;
	}

	/**
	 * 获取任务监听器
	 */
	public TaskListener getListener() {
		return taskListener;
	}

	/**
	 * 执行异步任务的时候，调用这个方法可以获取进度的更新
	 */
	public void doPublishProgress(Object... values) {
		// Exposes AsyncTask.publishProgress publicly so stream callbacks can report progress. The
		// values reach onProgressUpdate on the main thread.
		super.publishProgress(values);
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
		if (taskListener != null) {
			// The listener hears about cancellation here, and onPostExecute is not called for a
			// cancelled task.
			taskListener.onCancelled(this, tagObject);
		}
		log("已取消");
	}

	/**
	 * 日志输出
	 */
	public final void log(String info) {
		if (isDebug) {
			String name = null;
			if (taskListener != null) {
				// The listener supplies the name prefix, and "任务" is used when there is no
				// listener or it returns null.
				name = taskListener.getName(tagObject);
			}
			if (name == null) {
				name = "任务";
			}
			if (info == null) {
				info = "";
			}
			
			Log.d(TAG, name + info);
		}
	}

	@Override
	protected void onPostExecute(TaskResult paramResult) {
		super.onPostExecute(paramResult);
		// Relies on a non-null result, which doInBackground's exception handling provides when
		// _doInBackground throws.
		log("执行返回到主线程:" + paramResult.toString());
		if (taskListener != null) {
			taskListener.onPostExecute(this, paramResult, tagObject);
		}
		log("执行完成");
	}

	/** 
	 * 当被观察对象执行了notifyObservers()，Observer的update(Observable o, Object arg)方法会接受arg参数 
	 * 其中arg参数可以是观察者需要知道的数据，观察者根据此数据作出相应的反应过程
	 */
	@Override
	public void update(Observable observable, Object flag) {
		// Reacts only to the CANCEL_ALL flag, and only a task in the RUNNING state is cancelled
		// with thread interruption.
		if (TaskManager.CANCEL_ALL == (Integer) flag) {
			if (getStatus() == Status.RUNNING) {
				cancel(true);// 立即终止
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		log("准备执行开始");
		if (taskListener != null) {
			taskListener.onPreExecute(this, tagObject);
		}
		log("准备进入后台线程");
	}

	@Override
	protected void onProgressUpdate(Object... paramArrayOfProgress) {
		super.onProgressUpdate(paramArrayOfProgress);
		// Only the first progress value is forwarded to the listener.
		if (taskListener != null && paramArrayOfProgress != null && paramArrayOfProgress.length > 0) {
			taskListener.onProgressUpdate(this, paramArrayOfProgress[0], tagObject);
		}
		log("进度发生变更");
	}

	@Override
	protected TaskResult doInBackground(TaskRequest... requests) {
		log("进入后台线程执行");
		TaskResult result = null;
		try {
			result = _doInBackground(requests);
		} catch (Exception ex) {
			// Any escaping exception becomes a LOCALERROR with an empty item, so the listener
			// still gets a result with a status.
			result = new TaskResult(TaskResult.Status.LOCALERROR, new TaskResult.TaskResultItem());
		}
		log("后台线程执行结束");
		return result;
	}
	
	/**
	 * 真正执行的实现方法
	 */
	protected abstract TaskResult _doInBackground(TaskRequest... requests);

	/**
	 * 获取任务标签对象
	 */
	public Object getTagObject() {
		return tagObject;
	}

	/**
	 * 设置任务标签对象
	 */
	public void setTagObject(Object tagObject) {
		this.tagObject = tagObject;
	}

}
