/*
 * Binds a grouped order list for a waiter. Each GroupOrderEntity gives a header with its first
 * order's creation date, one row per OrderBean and a footer with the entity's text. Rows show the
 * service object and type label, the picture, a status label and the address. When the SKU info
 * JSON parses to at least one item, they also show service names, booking time, price and a SKU
 * description. The orders list is the shared state that every count and bind reads by position,
 * and setOrders replaces it.
 */
package com.dortatra.yanglao.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.util.DateUtils;
import com.dortatra.yanglao.util.JsonUtils;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.ServiceItemSkuInfo;
import com.dortatra.yanglao.mvp.model.waiter.GroupOrderEntity;
import com.dortatra.yanglao.ui.widget.grouprecycler.GroupItem;
import com.dortatra.yanglao.ui.widget.grouprecycler.GroupViewHolder;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

import java.util.ArrayList;
import java.util.List;

public class WaiterOrderAdapter extends GroupItem {

    /**
     * May be null; getGroupCount then reports no groups, while the other methods index it without
     * a check.
     */
    private ArrayList<GroupOrderEntity> orders;

    public WaiterOrderAdapter(Context context, ArrayList<GroupOrderEntity> orders) {
        super(context);
        this.orders = orders;
    }

    @Override
    public int getGroupCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        ArrayList<OrderBean> children = orders.get(groupPosition).getChildren();
        return children == null ? 0 : children.size();
    }

    @Override
    public void bindGroupViewHolder(GroupViewHolder holder, int groupPosition) {
        // Each group must hold at least one child, as the date is read from get(0).
        String date = DateUtils.formatDate(orders.get(groupPosition).getChildren().get(0).getCreateTime());
        holder.setText(R.id.tv_header, date);
    }

    @Override
    public void bindChildViewHolder(GroupViewHolder holder, int groupPosition, int childPosition) {
        OrderBean bean = orders.get(groupPosition).getChildren().get(childPosition);

        // Any exception below is caught at the end, so a bad row stops binding partway instead of
        // crashing the list; the fields taken from the SKU info are cleared first, so such a row,
        // or one with no SKU info, shows none of a recycled row's.
        try {
            //获取sku信息
            String skuInfosJson = bean.getServiceItemSkuInfos();
            holder.setText(R.id.tv_waiter_order_service_item, "");
            holder.setText(R.id.tv_waiter_order_time, "");
            holder.setText(R.id.tv_waiter_order_service_price, "");
            holder.setText(R.id.tv_waiter_order_object_type, "");

            // 服务对象
            String theOldTypeLabel = "";
            // Types 0 to 3 get a label and any other type an empty one, leaving three trailing
            // spaces; e.g. type 1 for name N shows "服务对象：N   A类".
            if (bean.getTheOldType() == 0) {
                theOldTypeLabel = "社会化";
            } else if (bean.getTheOldType() == 1) {
                theOldTypeLabel = "A类";
            } else if (bean.getTheOldType() == 2) {
                theOldTypeLabel = "B类";
            } else if (bean.getTheOldType() == 3) {
                theOldTypeLabel = "C类";
            }
            holder.setText(R.id.tv_waiter_order_service_object, "服务对象：" + bean.getTheOldName() + "   " + theOldTypeLabel);

            QMUIRadiusImageView userAvatar = holder.findView(R.id.iv_waiter_order_icon);
            if (bean.getTheOldPicture() != null && !bean.getTheOldPicture().isEmpty()) {
                Glide.with(context).load("https://img.example/" + bean.getTheOldPicture()).into(userAvatar);
            } else {
                // A recycled row drops the previous order's picture.
                Glide.with(context).clear(userAvatar);
            }

            //设置订单状态
            String orderStatus = "";
            // Only the label depends on status here; this row binds no service person view.
            if (bean.getStatus() == 0) {
                orderStatus = "待支付";
            } else if (bean.getStatus() == 1) {
                orderStatus = "已支付";
            } else if (bean.getStatus() == 2) {
                orderStatus = "待派单";
            } else if (bean.getStatus() == 3) {
                orderStatus = "已派单";
            } else if (bean.getStatus() == 4) {
                orderStatus = "服务中";
            } else if (bean.getStatus() == 5) {
                orderStatus = "服务完成";
            } else if (bean.getStatus() == 6) {
                orderStatus = "待评价" ;
            } else if (bean.getStatus() == 7) {
                orderStatus = "已评价";
            } else if (bean.getStatus() == 8) {
                orderStatus = "已关闭";
            } else if (bean.getStatus() == 9) {
                orderStatus = "已取消";
            } else {
               orderStatus = "其他";
            }
            holder.setText(R.id.tv_waiter_order_state, orderStatus);


            //设置地址、服务类
            holder.setText(R.id.tv_waiter_order_address, bean.getTheOldAddress());
            List<ServiceItemSkuInfo> skuInfos = JsonUtils.parseList(skuInfosJson, ServiceItemSkuInfo.class);
            // No SKU info parses to null; with null or no items, the item, time, price and
            // description views stay empty.
            if (skuInfos != null && skuInfos.size() > 0) {

                String serviceItems = "";
                String itemDesc = "";
                String orderTime = "";

                // serviceItems collects every item's name and itemDesc covers only items with
                // SKUs. orderTime ends up from the last item with a well-formed remark, as each
                // one overwrites it.
                for (int i = 0; i < skuInfos.size(); i++) {
                    // 1/ 设置服务项
                    ServiceItemSkuInfo item = skuInfos.get(i);
                    serviceItems += item.getServiceItemName() + "，";

                    //2/ 设置服务内容描述
                    if (item.getSkus() != null && item.getSkus().size() > 0) {
                        // The name is added before its SKUs are parsed.
                        itemDesc += item.getServiceItemName() + " ";
                        for (ServiceItemSkuInfo.Sku sku : item.getSkus()) {
                            String name = sku.getServiceItemSkuName();
                            String price = sku.getPrice();
                            String num = sku.getNum();
                            // 价格、数量须为数字，否则抛出异常
                            Double.parseDouble(price);
                            Double.parseDouble(num);
                            // Reached only when price and num both parse. There is no local catch,
                            // so a null or non-numeric value throws to the outer catch and ends
                            // binding for the row. The item, time, price and description views
                            // then keep the empty text set at the top, even if other SKUs are
                            // valid.
                            itemDesc += name + " * " + num + "，";
                        }
                    }

                    //3/ 设置预约时间
                    String remark = item.getRemark();
                    if (remark != null && remark.length() > 0) {
                        try {
                            // Needs at least three comma-separated fields, the first with exactly
                            // three dash-separated parts. E.g. "a-b-c,t,z" gives "预约时间 b月c日 t";
                            // any other shape leaves orderTime unchanged.
                            String[] remarks = remark.split(",");
                            if (remarks != null && remarks.length >= 3) {
                                String day = remarks[0];
                                String[] dayParts = day.split("-");
                                if (dayParts != null && dayParts.length == 3) {
                                    orderTime = "预约时间 " + dayParts[1] + "月" + dayParts[2] + "日 " + remarks[1];
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // 4/ 显示服务列表
                if (itemDesc.length() > 30) {
                    // Keeps 30 chars and appends "...", so e.g. a 40-char description becomes 33
                    // chars, then loses one dot below.
                    itemDesc = itemDesc.substring(0, 30) + "...";
                }
                if (serviceItems.length() > 12) {
                    // E.g. names AAAA, BBBB and CCCC build "AAAA，BBBB，CCCC，" (15 chars), cut to
                    // "AAAA，BBBB，CC..." and shown as "AAAA，BBBB，CC..".
                    serviceItems = serviceItems.substring(0, 12) + "...";
                }
                // serviceItems always ends with a comma or a dot here, and the last char is dropped.
                holder.setText(R.id.tv_waiter_order_service_item, serviceItems.substring(0, serviceItems.length() - 1));
                holder.setText(R.id.tv_waiter_order_time, orderTime);
                // The payment is shown as it is between "¥ " and 元; e.g. payment 50 gives "¥ 50元".
                String textPrice = "¥" + " " + bean.getPayment() + "元";
                holder.setText(R.id.tv_waiter_order_service_price, textPrice);
                // itemDesc is empty when no item has SKUs.
                holder.setText(R.id.tv_waiter_order_object_type, itemDesc.length() > 0 ? itemDesc.substring(0, itemDesc.length() - 1) : itemDesc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public boolean hasFooter(int groupPosition) {
        // Every group gets a footer, bound from its entity's footer text.
        return true;
    }

    @Override
    public void bindFooterViewHolder(GroupViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_footer, orders.get(groupPosition).getFooter());
    }

    @Override
    public boolean isGroupSticky(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayoutId(int viewType) {
        return R.layout.adapter_header;
    }

    @Override
    public int getFooterLayoutId(int viewType) {
        return R.layout.adapter_footer;
    }

    @Override
    public int getChildLayoutId(int groupPosition) {
        // The header and footer layouts are shared with the other grouped adapters; only this
        // child layout is specific.
        return R.layout.adapter_child_waiter;
    }

    public void setOrders(ArrayList<GroupOrderEntity> orders, boolean refresh) {
        // Keeps the given list reference. Views are notified only when refresh is true, so with
        // false the list is not told of the new data here.
        this.orders = orders;
        if (refresh) {
            notifyDataChanged();
        }
    }

}
