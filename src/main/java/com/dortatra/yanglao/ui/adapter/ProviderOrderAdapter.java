/*
 * Binds a grouped order list for a service provider. Each GroupOrderEntity becomes a header with
 * its first order's creation date, one row per OrderBean child, and a footer with the entity's
 * footer text. The orders list is the only state: every count and bind reads it by position, and
 * setOrders replaces it. A child row shows the picture, the service object with a type label, and
 * a status label that also decides whether the service person's name is visible. It also shows the
 * address and text built from the order's SKU info JSON.
 */
package com.dortatra.yanglao.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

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

public class ProviderOrderAdapter extends GroupItem {

    /**
     * Read by position in every count and bind; when null, getGroupCount reports no groups.
     */
    private ArrayList<GroupOrderEntity> orders;

    public ProviderOrderAdapter(Context context, ArrayList<GroupOrderEntity> orders) {
        super(context);
        this.orders = orders;
    }

    @Override
    public int getGroupCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // Calls orders.get with no null check, so orders must be non-null whenever groups exist; a
        // group whose children list is null counts as zero rows.
        ArrayList<OrderBean> childs = orders.get(groupPosition).getChildren();
        return childs == null ? 0 : childs.size();
    }

    @Override
    public void bindGroupViewHolder(GroupViewHolder holder, int groupPosition) {
        // The date comes from the first child's createTime, so each group must hold at least one
        // child when its header is bound.
        String date = DateUtils.formatDate(orders.get(groupPosition).getChildren().get(0).getCreateTime());
        holder.setText(R.id.tv_header, date);
    }

    @Override
    public void bindChildViewHolder(GroupViewHolder holder, int groupPosition, int childPosition) {

        // Every step below runs inside one try; an exception is printed and leaves the row bound
        // only up to the failing step.
        OrderBean bean = orders.get(groupPosition).getChildren().get(childPosition);

        try {
            //获取sku信息
            String skuInfo = bean.getServiceItemSkuInfos();
            // A row with no SKU info is bound as an order with no service items.
            if (skuInfo == null || skuInfo.length() <= 0) {
                skuInfo = "[]";
            }

            //显示服务人员
            TextView textTaker = holder.findView(R.id.tv_provider_order_taker);
            QMUIRadiusImageView userAvatar = holder.findView(R.id.iv_provider_order_icon);
            if (bean.getTheOldPicture() != null && !bean.getTheOldPicture().isEmpty()) {
                Glide.with(context).load("https://img.example/" + bean.getTheOldPicture()).into(userAvatar);
            } else {
                // A recycled row drops the previous order's picture.
                Glide.with(context).clear(userAvatar);
            }

            // 服务对象
            String memberLevel = "";
            // Types 0 to 3 map to a label and any other type leaves it empty; e.g. name N with
            // type 2 shows "服务对象：N   B类".
            if (bean.getTheOldType() == 0) {
                memberLevel = "社会化";
            } else if (bean.getTheOldType() == 1) {
                memberLevel = "A类";
            } else if (bean.getTheOldType() == 2) {
                memberLevel = "B类";
            } else if (bean.getTheOldType() == 3) {
                memberLevel = "C类";
            }
            holder.setText(R.id.tv_provider_order_service_object, "服务对象：" + bean.getTheOldName() + "   " + memberLevel);

            //设置订单状态
            if (bean.getStatus() == 0) {
                // Every branch sets the taker view's visibility, so a recycled row never keeps the
                // previous order's setting. Statuses 3 to 7 show the service person's name; 0 to
                // 2, 8, 9 and unknown values hide it.
                holder.setText(R.id.tv_provider_order_stat, "待支付");
                textTaker.setVisibility(View.GONE);
            } else if (bean.getStatus() == 1) {
                holder.setText(R.id.tv_provider_order_stat, "已支付");
                textTaker.setVisibility(View.GONE);
            } else if (bean.getStatus() == 2) {
                holder.setText(R.id.tv_provider_order_stat, "待派单");
                textTaker.setVisibility(View.GONE);
            } else if (bean.getStatus() == 3) {
                holder.setText(R.id.tv_provider_order_stat, "已派单");
                //设置服务人员
                textTaker.setVisibility(View.VISIBLE);
                textTaker.setText(bean.getServicePersonalName());
            } else if (bean.getStatus() == 4) {
                holder.setText(R.id.tv_provider_order_stat, "服务中");
                //设置服务人员
                textTaker.setVisibility(View.VISIBLE);
                textTaker.setText(bean.getServicePersonalName());
            } else if (bean.getStatus() == 5) {
                holder.setText(R.id.tv_provider_order_stat, "服务完成");
                //设置服务人员
                textTaker.setVisibility(View.VISIBLE);
                textTaker.setText(bean.getServicePersonalName());
            } else if (bean.getStatus() == 6) {
                holder.setText(R.id.tv_provider_order_stat, "待评价");
                //设置服务人员
                textTaker.setVisibility(View.VISIBLE);
                textTaker.setText(bean.getServicePersonalName());
            } else if (bean.getStatus() == 7) {
                holder.setText(R.id.tv_provider_order_stat, "已评价");
                //设置服务人员
                textTaker.setVisibility(View.VISIBLE);
                textTaker.setText(bean.getServicePersonalName());
            } else if (bean.getStatus() == 8) {
                holder.setText(R.id.tv_provider_order_stat, "已关闭");
                textTaker.setVisibility(View.GONE);
            } else if (bean.getStatus() == 9) {
                holder.setText(R.id.tv_provider_order_stat, "已取消");
                textTaker.setVisibility(View.GONE);
            } else {
                holder.setText(R.id.tv_provider_order_stat, "其他");
                textTaker.setVisibility(View.GONE);
            }


            //设置地址、服务类
            holder.setText(R.id.tv_provider_order_address, bean.getTheOldAddress());
            List<ServiceItemSkuInfo> skuInfoList = JsonUtils.parseList(skuInfo, ServiceItemSkuInfo.class);
            // If parsing gives null, the item, time, price and description views are not set; with
            // no items, item, time and description are set empty.
            if (skuInfoList != null) {

                String serviceItems = "";
                String itemDesc = "";
                String orderTime = "";

                // serviceItems collects every item's name and itemDesc covers only items with
                // SKUs. orderTime comes from the last item with a well-formed remark, since each
                // later one overwrites it.
                for (int i = 0; i < skuInfoList.size(); i++) {
                    // 1/ 设置服务项
                    ServiceItemSkuInfo item = skuInfoList.get(i);
                    // Each item name ends with a full-width comma.
                    serviceItems += item.getServiceItemName() + "，";

                    //2/ 设置服务内容描述
                    if (item.getSkus() != null && item.getSkus().size() > 0) {
                        // The item name is added before its SKUs are checked, so an item whose
                        // SKUs are all skipped still adds its name and a space.
                        itemDesc += item.getServiceItemName() + " ";
                        for (ServiceItemSkuInfo.Sku sku : item.getSkus()) {
                            String name = sku.getServiceItemSkuName();
                            String price = sku.getPrice();
                            String num = sku.getNum();
                            // 价格、数量须为数字，否则跳过该规格
                            try {
                                // The parsed values are thrown away; parsing only tests the
                                // strings, and a null value is skipped like a non-numeric one.
                                // E.g. price "abc" adds nothing, while price "20" with num "2"
                                // adds "name * 2，".
                                Double.parseDouble(price);
                                Double.parseDouble(num);
                            } catch (Exception e) {
                                continue;
                            }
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
                            String[] remarkFields = remark.split(",");
                            if (remarkFields != null && remarkFields.length >= 3) {
                                String dateStr = remarkFields[0];
                                String[] dateArray = dateStr.split("-");
                                if (dateArray != null && dateArray.length == 3) {
                                    orderTime = "预约时间 " + dateArray[1] + "月" + dateArray[2] + "日 " + remarkFields[1];
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // 4/ 显示服务列表
                if (itemDesc.length() > 30) {
                    // Keeps the first 30 chars and appends "...", so a long description reaches 33
                    // chars before one is dropped below.
                    itemDesc = itemDesc.substring(0, 30) + "...";
                }
                if (serviceItems.length() > 12) {
                    // E.g. items AAAA, BBBB and CCCC build "AAAA，BBBB，CCCC，" (15 chars), which
                    // becomes "AAAA，BBBB，CC..." and is shown as "AAAA，BBBB，CC..".
                    serviceItems = serviceItems.substring(0, 12) + "...";
                }
                // The last char is dropped to remove the trailing comma, or one dot after
                // truncation; an empty text stays empty.
                holder.setText(R.id.tv_provider_order_service_item, serviceItems.isEmpty() ? "" : serviceItems.substring(0, serviceItems.length() - 1));
                holder.setText(R.id.tv_provider_order_time, orderTime);
                // The payment is put between "¥ " and 元 as it is, with no number formatting.
                String textPrice = "¥" + " " + bean.getPayment() + "元";
                holder.setText(R.id.tv_provider_order_service_price, textPrice);
                // If no item had SKUs, itemDesc is empty and the description is set empty.
                holder.setText(R.id.tv_provider_order_object_type, itemDesc.isEmpty() ? "" : itemDesc.substring(0, itemDesc.length() - 1));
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
        // The header and footer layouts are the same as in the other grouped adapters here; only
        // the child layout differs.
        return R.layout.adapter_header;
    }

    @Override
    public int getFooterLayoutId(int viewType) {
        return R.layout.adapter_footer;
    }

    @Override
    public int getChildLayoutId(int groupPosition) {
        return R.layout.adapter_child_provider;
    }

    /**
     * Stores the given list reference as it is. notifyDataChanged runs only when refresh is true,
     * so with false the views are not told of the new data here.
     */
    public void setOrders(ArrayList<GroupOrderEntity> orders, boolean refresh) {
        this.orders = orders;
        if (refresh) {
            notifyDataChanged();
        }
    }

}
