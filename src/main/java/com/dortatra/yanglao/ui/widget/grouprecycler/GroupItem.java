/*
 * RecyclerView adapter that flattens groups into one list of rows, each group giving a header, its
 * children and an optional footer. Positions map back to a group and an offset by walking the
 * groups from the first and adding up groupSize, so every lookup is linear in the group count and
 * asks the subclass for counts again. The view type picks the layout and bind hooks, and header
 * and child rows get click listeners; the child listener reports the child's index within its
 * group.
 */
package com.dortatra.yanglao.ui.widget.grouprecycler;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Adapter over groups. Each group is laid out as its header, then its children, then a footer when
 * hasFooter says so; subclasses give the counts, the layouts and the binding.
 */
public abstract class GroupItem extends RecyclerView.Adapter<GroupViewHolder> {

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_CHILD = 2;
    public static final int TYPE_FOOTER = 3;

    protected Context context;
    private OnGroupClickListener groupClickListener;
    private OnChildClickListener childClickListener;

    public GroupItem(Context context) {
        this.context = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    /**
     * Whether the group's header should stay pinned while its children scroll past.
     */
    public abstract boolean isGroupSticky(int groupPosition);

    public abstract int getHeaderLayoutId(int viewType);

    public abstract int getFooterLayoutId(int viewType);

    public abstract int getChildLayoutId(int viewType);

    /**
     * Binds the group's header.
     */
    public abstract void bindGroupViewHolder(GroupViewHolder holder, int groupPosition);

    public abstract void bindChildViewHolder(GroupViewHolder holder, int groupPosition, int childPosition);

    public abstract void bindFooterViewHolder(GroupViewHolder holder, int groupPosition);

    /**
     * Call after the groups changed.
     */
    public void notifyDataChanged() {
        // Every row is rebound, since positions come only from the counts and no finer change is
        // tracked.
        notifyDataSetChanged();
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        groupClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        childClickListener = listener;
    }

    private int groupSize(int groupPosition) {
        // E.g. 3 children and a footer: 1 + 3 + 1 = 5 rows.
        return 1 + getChildCount(groupPosition) + (hasFooter(groupPosition) ? 1 : 0);
    }

    /**
     * Adapter position of the group's header.
     */
    private int headerPosition(int groupPosition) {
        // Sums the sizes of all earlier groups; e.g. sizes 5 and 2 put group 2's header at 7,
        // which with two groups is also the total row count.
        int position = 0;
        for (int i = 0; i < groupPosition; i++) {
            position += groupSize(i);
        }
        return position;
    }

    /**
     * The group an adapter position falls in, or -1 past the last group.
     */
    private int groupOf(int position) {
        int end = 0;
        // end is one past group i's last row, so the first group whose end exceeds position holds
        // it.
        for (int i = 0; i < getGroupCount(); i++) {
            end += groupSize(i);
            if (position < end) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        // The header position of a group one past the last equals the sum of all group sizes.
        return headerPosition(getGroupCount());
    }

    @Override
    public int getItemViewType(int position) {
        int groupPosition = groupOf(position);
        // Offset 0 is the header, 1 to childCount are the children, and the next one is the
        // footer; e.g. with 3 children, position 7 in a group starting at 3 has offset 4, the
        // footer.
        int offset = position - headerPosition(groupPosition);
        if (offset == 0) {
            return TYPE_HEADER;
        }
        return offset <= getChildCount(groupPosition) ? TYPE_CHILD : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed to each hook unchanged, so it is always the matching TYPE_ value.
        int layoutId;
        if (viewType == TYPE_HEADER) {
            layoutId = getHeaderLayoutId(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layoutId = getFooterLayoutId(viewType);
        } else {
            layoutId = getChildLayoutId(viewType);
        }
        // attachToRoot false gives the view the parent's layout params but leaves adding it to
        // RecyclerView.
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final GroupViewHolder holder, int position) {
        int groupPosition = groupOf(position);
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            bindGroupViewHolder(holder, groupPosition);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION shows up while the row is being removed or the adapter is
                    // waiting for a new layout; such clicks are ignored.
                    int at = holder.getAdapterPosition();
                    if (groupClickListener != null && at != RecyclerView.NO_POSITION) {
                        groupClickListener.onGroupClick(GroupItem.this, holder, groupOf(at));
                    }
                }
            });
        } else if (type == TYPE_CHILD) {
            // The child index is the offset less the header row, so offset 1 is child 0.
            bindChildViewHolder(holder, groupPosition, position - headerPosition(groupPosition) - 1);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions are read at click time, so they stay right after inserts above.
                    int at = holder.getAdapterPosition();
                    if (childClickListener != null && at != RecyclerView.NO_POSITION) {
                        int group = groupOf(at);
                        childClickListener.onChildClick(GroupItem.this, holder, group, at - headerPosition(group) - 1);
                    }
                }
            });
        } else {
            // Footers get no click listener.
            bindFooterViewHolder(holder, groupPosition);
        }
    }

    public interface OnGroupClickListener {
        void onGroupClick(GroupItem groupItem, GroupViewHolder holder, int groupPosition);
    }

    public interface OnChildClickListener {
        void onChildClick(GroupItem groupItem, GroupViewHolder holder, int groupPosition, int childPosition);
    }
}
