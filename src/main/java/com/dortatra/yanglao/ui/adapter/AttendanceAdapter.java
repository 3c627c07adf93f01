/*
 * Binds a list of Attendance records to item_attendance rows, each showing a status label and the
 * punch time. setData only swaps the list, so the caller must call a notify method afterwards for
 * the RecyclerView to redraw.
 */
package com.dortatra.yanglao.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.mvp.model.waiter.Attendance;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * One day's attendance slots, oldest first. Status 0 is a clock-in, 1 a clock-out and -1 the
 * clock-out slot of a day not yet clocked in; a slot without a time is still to be punched.
 */
public class AttendanceAdapter extends RecyclerView.Adapter<AttendanceAdapter.ViewHolder> {

    private Context context;
    private List<Attendance> data;

    public AttendanceAdapter(Context context) {
        this.context = context;
    }

    public List<Attendance> getData() {
        return data;
    }

    public void setData(List<Attendance> data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // Before setData, or after setData(null), the list counts as empty rather than failing.
        return data == null ? 0 : data.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_attendance, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Attendance attendance = data.get(position);
        // Any value but 0, including unknown ones, gets the clock-out label.
        holder.statusTv.setText(attendance.getStatus() == 0 ? "上班打卡" : "下班打卡");
        holder.timeTv.setText(attendance.getTime() == null ? "未打卡"
                : new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(attendance.getTime()));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView statusTv;
        TextView timeTv;

        /**
         * Looks the two text views up once, so binding does not search the layout again.
         */
        ViewHolder(View itemView) {
            super(itemView);
            statusTv = itemView.findViewById(R.id.tv_attendance_status);
            timeTv = itemView.findViewById(R.id.tv_attendance_time);
        }
    }
}
