/*
 * Uploads a multipart entity to a URL in the background and reports throttled progress. The URL
 * and entity are stored in a private request that execute() passes to AsyncTask.
 * HttpUtil.postStream reports bytes sent and polls for cancellation through the callback. The
 * response text becomes both the raw and the parsed result.
 */
package com.soldatix.pms.common.task;

import com.soldatix.pms.util.HttpUtil;

import java.io.IOException;

import org.apache.http.entity.mime.MultipartEntity;

/**
 * 上传文件任务
 */
public class UploadFileTask extends SimpleTask {
	
	private TaskRequest request = new TaskRequest();

	/**
	 * The keys "url" and "entity" must match the ones executeTask reads.
	 */
	public UploadFileTask(String postUrl, MultipartEntity multipartEntity, SimpleTaskListener listener) {
		request.put("url", postUrl);
		request.put("entity", multipartEntity);
		setListener(listener);
	}
	
	/**
	 * 运行任务
	 */
	public void execute() {
		execute(request);
	}

	@Override
	protected void executeTask(TaskRequest taskRequest, TaskResult.TaskResultItem resultItem) throws IOException {
		String url = (String) taskRequest.get("url");
		MultipartEntity multipartEntity = (MultipartEntity) taskRequest.get("entity");
		
		// Skips the upload if the task was cancelled before it started.
		if (isCancelled()) return;
		
		String response = HttpUtil.postStream(url, multipartEntity, new HttpUtil.onOutputStreamListener() {
			// Starts at 0 and holds the last published percentage.
			int lastProgress;
			/**
			 * 进度达到100或比上次增加5%以上时才发布进度
			 */
			@Override
			public void onStream(String key, long token, long total) throws IOException {
				if (isCancelled()) return;
				// For example, 300 of 1000 bytes gives 30.
				int progress = (int) (((float) token / (float) total) * 100);
				// Reaching 100 is always published. Other values are published only after a rise
				// of at least 5: from 0, a 3 is skipped and a 5 is sent, then 9 is skipped and 10
				// is sent.
				if (progress == 100) {
					doPublishProgress(progress);
					lastProgress = progress;
				} else if (((progress - lastProgress) >= 5)) { // 进度大于5%显示
					doPublishProgress(progress);
					lastProgress = progress;
				}
			}

			@Override
			public boolean onCancel(String key) {
				// Gives HttpUtil the task's cancelled state so it can stop sending.
				if (isCancelled()) return true;
				return false;
			}
		});
		
		// The server response string is stored both as the raw result and as the result object.
		resultItem.setRawResult(response);
		resultItem.setResult(response);
	}

}
