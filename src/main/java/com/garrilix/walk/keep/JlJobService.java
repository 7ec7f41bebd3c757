/*
 * Keeps a job for this service recurring about every 30 seconds, with any network and charging
 * required. On N and later each run schedules the next one-shot job, while below N a single
 * periodic job is registered.
 */
package com.garrilix.walk.keep;

import android.annotation.SuppressLint;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.util.Log;

@SuppressLint("NewApi")
public class JlJobService extends JobService {
    /**
     * Returning false marks the work as done at once, so no later jobFinished call is owed for
     * this run.
     */
    @Override
    public boolean onStartJob(JobParameters params) {
        Log.e("JlJobService", "onStartJob");
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            scheduleJob(JlJobService.this);
        }

        return false;
    }
    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    public static void scheduleJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        // Fixed id 8: scheduling again replaces any pending job with that id instead of adding a
        // second one.
        JobInfo.Builder builder = new JobInfo.Builder(8,new ComponentName(context.getPackageName(),JlJobService.class.getName()));
        // 7.0及以上的系统执行该方法

        int TIME_DEL = 30000;
        // Minimum latency and deadline are equal, so each one-shot run falls due 30000 ms after it
        // is scheduled.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N){
            builder.setMinimumLatency(TIME_DEL);//执行的最小延迟时间
            builder.setOverrideDeadline(TIME_DEL);//执行的最长延时时间
            builder.setBackoffCriteria(TIME_DEL, JobInfo.BACKOFF_POLICY_LINEAR);//线性重试方案
        }else {
            builder.setPeriodic(TIME_DEL);
        }
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);// 设置网络状态
        builder.setRequiresCharging(true); // 设置是否充电的条件
        scheduler.schedule(builder.build());
    }
}
