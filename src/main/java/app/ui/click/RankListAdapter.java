/*
 * Shows an earnings ranking in a RecyclerView. Row 0 is a header with the user's rank and cash,
 * rows 1 to 3 show the top three members with medal images, and later rows show the rest, with row
 * n showing members[n - 1]. appendMembers and clearMembers change the list, and updateHeader
 * refreshes only row 0.
 */
package app.ui.click;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ly.qrb.R;
import com.ly.qrb.model.ranklist.MemberEntity;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.adapter.RandViewHolder;
import com.ly.qrb.view.adapter.TopPaiMingViewHolder;
import com.ly.qrb.view.adapter.TopRandViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

	public static final int TYPE_TOP_RANDOM = 0;
	public static final int TYPE_RAND = 1;
	public static final int TYPE_TOP_PAIMING = 2;

	public Context context;

	/**
	 * getItemCount adds one row for the header, so the header still appears when the list is
	 * empty.
	 */
	public List<MemberEntity> members;


	/**
	 * Header values set by updateHeader and read when row 0 is bound.
	 */
	public float cash;
	public int topRank;
	public UserEntity userInfo;

	public View.OnClickListener clickListener ;

	public RankListAdapter(Context context) {

		this.context=context;
		members=new ArrayList<>();
	}

	public void setHeaderClickListener(View.OnClickListener listener) {
		this.clickListener = listener;
	}


	public void appendMembers(List<MemberEntity> members){

		// A null or empty list leaves the rows and notifications unchanged.
		if (members==null||members.size()==0)return;

		int oldSize=this.getItemCount();
		// An empty list is replaced by a copy of the caller's list rather than appended to.
		if (this.members.size()==0){
			this.members= new ArrayList<>(members);
		}else {
			this.members.addAll(members);
		}

		// Here members is the parameter, so the count is the number of new entries. Example: with
		// 5 members, oldSize is 6, and appending 3 inserts rows 6 to 8.
		notifyItemRangeInserted(oldSize,members.size());


	}

	//清除
	public void clearMembers(){

		if (members!=null){
			members.clear();
			notifyDataSetChanged();
		}

	}

	@Override
	public int getItemViewType(int position) {
		// Example: with 5 members, row 0 gets the header type, rows 1 to 3 the top-three type and
		// rows 4 to 5 the plain type.
		if (position==0){
			return TYPE_TOP_PAIMING;
		}else if (position>0&&position<=3){
			return TYPE_TOP_RANDOM;
		}else{
			return TYPE_RAND;
		}

	}

	@Override
	public int getItemCount() {
		return members==null?0:members.size()+1;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


		if (holder instanceof TopPaiMingViewHolder){
			TopPaiMingViewHolder _holder = (TopPaiMingViewHolder) holder;

			// Ranks below 100 are shown as numbers. Others show "未上榜" (not ranked).
			if (topRank<100){
				_holder.tvPm.setText(String.format("排名：%d",topRank));
			}else{
				_holder.tvPm.setText(String.format("排名：未上榜"));
			}

			// Values within one millionth of zero print as 0, so a tiny negative such as
			// -0.0000001 shows "0.00" instead of "-0.00".
			double value=-0.000001<cash&&cash<0.000001?0:cash;
			_holder.tvUserCash.setText(String.format("现金收入%.2f元",value));

			// A new delegate is made on each bind. It forwards to clickListener as it is at click
			// time.
			_holder.tvShaiyixia.setOnClickListener(new AdapterClickDelegate(this));


		}else if (holder instanceof  TopRandViewHolder ){

			TopRandViewHolder _holder= (TopRandViewHolder) holder;

			MemberEntity member = members.get(position - 1);
			int imageId=0;

			// Only rows 1 to 3 reach this branch, so each gets one of the three medal images.
			switch (position){

				case 1:
					imageId=R.mipmap.img_srph_one;
					break;
				case 2:
					imageId=R.mipmap.img_srph_two;
					break;
				case 3:
					imageId=R.mipmap.img_srph_three;
					break;
			}

			Glide.with(context).load(Integer.valueOf(imageId)).transition(DrawableTransitionOptions.withCrossFade()).centerCrop().into(_holder.imgPm);

			_holder.tvTds.setText(""+member.son_num);
			_holder.tvXjsr.setText(String.format("%.2f元",member.total_cash));
			_holder.tvYh.setText(member.nick_name);


		}else if (holder instanceof  RandViewHolder ){


			RandViewHolder _holder= (RandViewHolder) holder;
			MemberEntity member = members.get(position - 1);
			// The rank shown is the row itself. Row 4 shows member index 3 with rank "4".
			_holder.tvPm.setText(String.valueOf(position));
			_holder.tvTds.setText(""+member.son_num);
			_holder.tvXjsr.setText(String.format("%.2f元",member.total_cash));
			_holder.tvYh.setText(member.nick_name);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


		// Each view type inflates its own layout, and each holder also receives the context.
		switch (viewType){

			case TYPE_TOP_RANDOM:
				return new TopRandViewHolder(LayoutInflater.from(context).inflate(R.layout.item_srph_topthree, parent, false),context);
			case TYPE_RAND:
				return new RandViewHolder(LayoutInflater.from(context).inflate(R.layout.item_srph, parent, false),context);
			case TYPE_TOP_PAIMING:
				return new TopPaiMingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_srph_toppaiming, parent, false),context);

		default:

			return null;
		}


	}

	//更新头部的现金收入与排名
	public void updateHeader(float cash,int topRank){
		this.cash=cash;
		this.topRank=topRank;
		// Only the header row is rebound; member rows stay as they are.
		notifyItemChanged(0);
	}




}
