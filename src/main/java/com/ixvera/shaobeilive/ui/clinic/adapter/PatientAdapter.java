/*
 * Shows each patient of the adapter's list as seven consecutive RecyclerView rows, one per view
 * type 0 to 6, each with its own layout and holder class. getItemCount multiplies the list size by
 * seven and getItemViewType takes the position modulo seven. onBindCustomerViewHolder divides the
 * position by seven to find the patient, casts the holder by type and calls its setContent. Row 0
 * reads bean.getInfo(), rows 1 and 2 read bean.getBefore(), and rows 3 to 6 read bean.getAfter().
 * Rows 2 to 6 each load the first photo of one list through first(), ImageUtils.getPic and
 * NetUrlUtils.createPhotoUrl.
 */
package com.ixvera.shaobeilive.ui.clinic.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.commoncore.widget.CircleImageView;
import com.ixvera.shaobeilive.R;
import com.ixvera.shaobeilive.adapter.AFinalRecyclerViewAdapter;
import com.ixvera.shaobeilive.adapter.BaseRecyclerViewHolder;
import com.ixvera.shaobeilive.api.NetUrlUtils;
import com.ixvera.shaobeilive.ui.clinic.bean.PatientBean;

import java.util.List;

public class PatientAdapter extends AFinalRecyclerViewAdapter<PatientBean> {

    public PatientAdapter(Activity context) {
        super(context);
    }

    /**
     * Maps each view type to its row layout and holder. Inflating with attachToRoot false leaves
     * the view detached so RecyclerView can attach it, while parent still supplies the layout
     * parameters. Any type other than 0 to 5, including 6, produces an EvaluateViewHolder.
     */
    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new PatientViewHolder(m_Inflater.inflate(R.layout.item_personal_data, parent, false));
        } else if (viewType == 1) {
            return new ClinicViewHolder(m_Inflater.inflate(R.layout.item_clinic, parent, false));
        } else if (viewType == 2) {
            return new PerOpViewHolder(m_Inflater.inflate(R.layout.item_per_op, parent, false));
        } else if (viewType == 3) {
            return new SurgeryViewHolder(m_Inflater.inflate(R.layout.item_surgery, parent, false));
        } else if (viewType == 4) {
            return new PostoperationViewHolder(m_Inflater.inflate(R.layout.item_postoperation, parent, false));
        } else if (viewType == 5) {
            return new AcheViewHolder(m_Inflater.inflate(R.layout.item_ache, parent, false));
        } else {
            return new EvaluateViewHolder(m_Inflater.inflate(R.layout.item_clinic_evaluate, parent, false));
        }
    }

    /**
     * Splits the position into a patient index and a section. For example, position 15 gives 15 /
     * 7 = 2, the third patient, and 15 % 7 = 1, its ClinicViewHolder row. The casts below assume
     * the holder was created for the type this position reports, so the type-to-holder mapping
     * here must match onCreateCustomerViewHolder or a ClassCastException follows.
     */
    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        int type = getItemViewType(position);
        // Integer division keeps the patient index the same for all seven rows of one patient:
        // positions 0 to 6 map to patient 0, and positions 7 to 13 to patient 1.
        int realPosition = position / 7;
        if (type == 0) {
            ((PatientViewHolder) holder).setContent(getItem(realPosition), realPosition);
        } else if (type == 1) {
            ((ClinicViewHolder) holder).setContent(getItem(realPosition), realPosition);
        } else if (type == 2) {
            ((PerOpViewHolder) holder).setContent(getItem(realPosition), realPosition);
        } else if (type == 3) {
            ((SurgeryViewHolder) holder).setContent(getItem(realPosition), realPosition);
        } else if (type == 4) {
            ((PostoperationViewHolder) holder).setContent(getItem(realPosition), realPosition);
        } else if (type == 5) {
            ((AcheViewHolder) holder).setContent(getItem(realPosition), realPosition);
        } else if (type == 6) {
            ((EvaluateViewHolder) holder).setContent(getItem(realPosition), realPosition);
        }
    }

    /**
     * Cycles from 0 to 6 down the list, so the section order on screen is fixed by the type
     * numbers: the getInfo row first, then getBefore rows 1 and 2, then getAfter rows 3 to 6.
     */
    @Override
    public int getItemViewType(int position) {
        return position % 7;
    }

    // each patient occupies seven consecutive rows, one per section
    @Override
    public int getItemCount() {
        // An empty list gives 0 rows and three patients give 21. getList() must not return null.
        return getList().size() * 7;
    }

    /** The first photo's path of a section's list, or "" when it has none. */
    private static String first(List<?> images) {
        // Because the list is List<?>, concatenating with "" turns the first element into its
        // String form whatever its type. A null or empty list never reaches get(0), so no
        // exception is thrown.
        return images == null || images.isEmpty() ? "" : images.get(0) + "";
    }

    /**
     * Row for view type 0, inflated from item_personal_data. Its fields are filled by
     * PatientAdapter$PatientViewHolder_ViewBinding during ButterKnife.bind, which requires them
     * not to be private.
     */
    protected class PatientViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.iv_header)
        CircleImageView ivHeader;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_sex)
        TextView tvSex;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.tv_nation)
        TextView tvNation;
        @BindView(R.id.tv_id_number)
        TextView tvIdNumber;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_relation_name)
        TextView tvRelationName;
        @BindView(R.id.tv_relation)
        TextView tvRelation;
        @BindView(R.id.tv_relation_phone)
        TextView tvRelationPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_describe)
        TextView tvDescribe;
        @BindView(R.id.llyt_basic)
        LinearLayout llytBasic;

        public PatientViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor, before any setContent call, because every field stays
            // null until it does.
            ButterKnife.bind(this, itemView);
        }

        /**
         * Reads only bean.getInfo(), which must be non-null. Each value is appended to "", so a
         * null getter result shows as the text "null" rather than throwing.
         */
        private void setContent(PatientBean bean, int position) {
            // The avatar path goes through NetUrlUtils.createPhotoUrl before loading. This is the
            // only getPic call in the adapter that also passes a drawable resource,
            // R.mipmap.ic_null_header.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(bean.getInfo().getAvatar() + ""), ivHeader, m_Activity, R.mipmap.ic_null_header);
            tvName.setText(bean.getInfo().getRealname() + "");
            // Gender 0 shows 女 (female); every other value, including any outside 0 and 1, shows 男
            // (male).
            if (bean.getInfo().getGender() == 0) {
                tvSex.setText("女");
            } else {
                tvSex.setText("男");
            }
            tvAge.setText(bean.getInfo().getAge() + "");
            tvNation.setText(bean.getInfo().getNation() + "");
            tvIdNumber.setText(bean.getInfo().getCard_no() + "");
            tvPhone.setText(bean.getInfo().getMobile() + "");
            tvRelationName.setText(bean.getInfo().getFamily_name() + "");
            tvRelation.setText(bean.getInfo().getRelation() + "");
            tvRelationPhone.setText(bean.getInfo().getFamily_mobile() + "");
            tvAddress.setText(bean.getInfo().getAddress() + "");
            tvDescribe.setText(bean.getInfo().getDescribe() + "");
        }
    }

    /**
     * Row for view type 1, inflated from item_clinic; its values come from bean.getBefore().
     */
    protected class ClinicViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_width)
        TextView tvWidth;
        @BindView(R.id.tv_stature)
        TextView tvStature;
        @BindView(R.id.tv_blutdruck)
        TextView tvBlutdruck;
        @BindView(R.id.tv_smoke)
        TextView tvSmoke;
        @BindView(R.id.tv_drink)
        TextView tvDrink;
        @BindView(R.id.tv_now_medical)
        TextView tvNowMedical;
        @BindView(R.id.tv_over_medical)
        TextView tvOverMedical;
        @BindView(R.id.llyt_clinic)
        LinearLayout llytClinic;

        public ClinicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Units are appended as literal text: a weight of 65 shows "65KG", a stature of 170 shows
         * "170cm" and a pressure of 120 shows "120mmHg". bean.getBefore() must be non-null.
         */
        private void setContent(PatientBean bean, int position) {
            tvWidth.setText(bean.getBefore().getWeight() + "KG");
            tvStature.setText(bean.getBefore().getStature() + "cm");
            tvBlutdruck.setText(bean.getBefore().getPressure() + "mmHg");
            tvSmoke.setText(bean.getBefore().getSmoking_history_text() + "");
            tvDrink.setText(bean.getBefore().getDrinking_history_text() + "");
            tvNowMedical.setText(bean.getBefore().getNow_medical() + "");
            tvOverMedical.setText(bean.getBefore().getOver_medical() + "");
        }

    }

    /**
     * Row for view type 2, inflated from item_per_op. It also reads bean.getBefore(), so rows 1
     * and 2 show fields of the same object.
     */
    protected class PerOpViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_internal_pile)
        TextView tvInternalPile;
        @BindView(R.id.tv_varicosity)
        TextView tvVaricosity;
        @BindView(R.id.tv_thrombus)
        TextView tvThrombus;
        @BindView(R.id.tv_phlogosis)
        TextView tvPhlogosis;
        @BindView(R.id.tv_hyperemia)
        TextView tvHyperemia;
        @BindView(R.id.tv_ulceration)
        TextView tvUlceration;
        @BindView(R.id.tv_rectum)
        TextView tvRectum;
        @BindView(R.id.tv_bloodstain)
        TextView tvBloodstain;
        @BindView(R.id.tv_abnormal)
        TextView tvAbnormal;
        @BindView(R.id.iv_per_op)
        ImageView iv_per_op;
        @BindView(R.id.llyt_preoperative)
        LinearLayout llytPreoperative;

        public PerOpViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Needs bean.getBefore() to be non-null. The photo goes through first(), so a null or
         * empty image list does not throw here.
         */
        private void setContent(PatientBean bean, int position) {
            tvInternalPile.setText(bean.getBefore().getInternal_pile_text() + "");
            tvVaricosity.setText(bean.getBefore().getVaricosity_text() + "");
            tvThrombus.setText(bean.getBefore().getThrombus_text() + "");
            tvPhlogosis.setText(bean.getBefore().getPhlogosis_text() + "");
            tvHyperemia.setText(bean.getBefore().getHyperemia_text() + "");
            tvUlceration.setText(bean.getBefore().getUlceration_text() + "");
            tvRectum.setText(bean.getBefore().getRectum_text() + "");
            tvBloodstain.setText(bean.getBefore().getBloodstain_text() + "");
            tvAbnormal.setText(bean.getBefore().getAbnormal() + "");
            // Only the first of getImages() is shown.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(first(bean.getBefore().getImages())), iv_per_op, m_Activity);
        }
    }

    /**
     * Row for view type 3, inflated from item_surgery. Together with rows 4 to 6 it reads
     * bean.getAfter(), and each of these rows loads the first photo of its own list: getOne_images
     * here, then getTwo_images, getThree_images and getFour_images.
     */
    protected class SurgeryViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_dosage)
        TextView tvDosage;
        @BindView(R.id.tv_injection)
        TextView tvInjection;
        @BindView(R.id.iv_surgery)
        ImageView ivSurgery;
        @BindView(R.id.llyt_operation)
        LinearLayout llytOperation;

        public SurgeryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(PatientBean bean, int position) {
            tvDosage.setText(bean.getAfter().getDosage() + "");
            tvInjection.setText(bean.getAfter().getInjection() + "");
            // The URL is built from first(...), so createPhotoUrl receives a String and getPic
            // runs even when getOne_images() is null or empty.
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(first(bean.getAfter().getOne_images())), ivSurgery, m_Activity);
        }
    }

    /**
     * Row for view type 4, inflated from item_postoperation.
     */
    protected class PostoperationViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_archos)
        TextView tvArchos;
        @BindView(R.id.tv_hyperemia_rear)
        TextView tvHyperemiaRear;
        @BindView(R.id.tv_ulceration_rear)
        TextView tvUlcerationRear;
        @BindView(R.id.tv_haemorrhoids)
        TextView tvHaemorrhoids;
        @BindView(R.id.tv_hematochezia)
        TextView tvHematochezia;
        @BindView(R.id.tv_belly)
        TextView tvBelly;
        @BindView(R.id.tv_other_conditions)
        TextView tvOtherConditions;
        @BindView(R.id.iv_postoperation)
        ImageView ivPostoperation;
        @BindView(R.id.llyt_postoperation)
        LinearLayout llytPostoperation;

        public PostoperationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(PatientBean bean, int position) {
            tvArchos.setText(bean.getAfter().getArchos_text() + "");
            // These come from getAfter(), unlike the same-named getBefore() values shown in row 2,
            // which is why the views carry a Rear suffix.
            tvHyperemiaRear.setText(bean.getAfter().getHyperemia_text() + "");
            tvUlcerationRear.setText(bean.getAfter().getUlceration_text() + "");
            tvHaemorrhoids.setText(bean.getAfter().getHaemorrhoids_text() + "");
            tvHematochezia.setText(bean.getAfter().getHematochezia_text() + "");
            tvBelly.setText(bean.getAfter().getBelly_text() + "");
            tvOtherConditions.setText(bean.getAfter().getOther_conditions() + "");
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(first(bean.getAfter().getTwo_images())), ivPostoperation, m_Activity);
        }
    }

    /**
     * Row for view type 5, inflated from item_ache.
     */
    protected class AcheViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_ache_preoperative)
        TextView tvAchePreoperative;
        @BindView(R.id.tv_ache_postoperation)
        TextView tvAchePostoperation;
        @BindView(R.id.tv_postoperation_one)
        TextView tvPostoperationOne;
        @BindView(R.id.tv_postoperation_week)
        TextView tvPostoperationWeek;
        @BindView(R.id.iv_ache)
        ImageView ivAche;
        @BindView(R.id.llyt_postoperation_ache)
        LinearLayout llytPostoperationAche;

        public AcheViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void setContent(PatientBean bean, int position) {
            // The four values map by number: getAche1 to the preoperative view, getAche2 to the
            // postoperative view, getAche3 to tv_postoperation_one and getAche4 to
            // tv_postoperation_week. Reordering the views requires moving the getters with them.
            tvAchePreoperative.setText(bean.getAfter().getAche1() + "");
            tvAchePostoperation.setText(bean.getAfter().getAche2() + "");
            tvPostoperationOne.setText(bean.getAfter().getAche3() + "");
            tvPostoperationWeek.setText(bean.getAfter().getAche4() + "");
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(first(bean.getAfter().getThree_images())), ivAche, m_Activity);
        }
    }

    /**
     * Row for view type 6, inflated from item_clinic_evaluate; onCreateCustomerViewHolder also
     * builds it for any type outside 0 to 5.
     */
    protected class EvaluateViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.tv_cure)
        TextView tvCure;
        @BindView(R.id.tv_excellent)
        TextView tvExcellent;
        @BindView(R.id.tv_effective)
        TextView tvEffective;
        @BindView(R.id.tv_invalid)
        TextView tvInvalid;
        @BindView(R.id.iv_evaluate)
        ImageView ivEvaluate;
        @BindView(R.id.llyt_clinical)
        LinearLayout llytClinical;

        public EvaluateViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Like rows 3 to 5, this reads getAfter(), which must be non-null for any of the four
         * after-rows to bind.
         */
        private void setContent(PatientBean bean, int position) {
            tvCure.setText(bean.getAfter().getCure_text() + "");
            tvExcellent.setText(bean.getAfter().getExcellent_text() + "");
            tvEffective.setText(bean.getAfter().getEffective_text() + "");
            tvInvalid.setText(bean.getAfter().getInvalid_text() + "");
            ImageUtils.getPic(NetUrlUtils.createPhotoUrl(first(bean.getAfter().getFour_images())), ivEvaluate, m_Activity);
        }
    }
}
