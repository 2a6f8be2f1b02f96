/*
 * Holds one exhibitor's exhibit record as it is passed through the API: company, booth number,
 * contact, the exhibit text, a status and two timestamps. Lombok supplies the accessors, the
 * builder and both constructors.
 */
package com.melritra.exhibitor.vo.exhibits;

import com.melritra.common.vo.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@ApiModel
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class TwexhibitRecordVO extends BaseVO{
	@ApiModelProperty("")
	private Integer id;
	
	@ApiModelProperty("展商id")
	private String exhibitorUniqueId;
	
	@ApiModelProperty("公司名")
	private String comFullName;
	
	@ApiModelProperty("展位号")
	private String boothNo;
	
	@ApiModelProperty("联系人")
	private String contactName;
	
	@ApiModelProperty("联系电话")
	private String contactMobile;
	
	@ApiModelProperty("展品")
	private String exhibit;
	
	@ApiModelProperty("状态(1:正常,-1:删除)")
	private Integer status;

	/**
	 * Both timestamps are plain strings, so their format is set wherever they are filled, not by
	 * this class.
	 */
	@ApiModelProperty("创建时间")
	private String createTime;

	@ApiModelProperty("最后更新时间")
	private String lastUpdateTime;
}
