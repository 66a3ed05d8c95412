/*
 * Builds a runtime scene from parsed model data in a single constructor pass: meshes and their
 * parts with bounding boxes, then materials with color and texture attributes, then a node tree,
 * then inverted bind-pose matrices, then keyframe animations, and finally a refresh of node
 * transforms. The passes depend on this order because buildNode looks up mesh parts and materials
 * by id, and the pose and animation passes look up nodes by name. buildNode records each binding's
 * pose matrices in inverseBindPoses, and the constructor later inverts them into that binding's
 * cache. Meshes and fetched material sources are gathered in disposables and released together by
 * dispose.
 */
package unnamed;

import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.BufferUtils;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Arrays;

public final class SceneBuilder implements Disposable {

	/**
	 * One Node per entry of modelData.nodes, in input order; buildNode matches a binding's nodeId
	 * against these ids.
	 */
	public final ObjectArray<Node> materials = new ObjectArray<Node>();

	/**
	 * Holds only top-level nodes, one per skeleton entry; deeper nodes are reachable through their
	 * parents' children lists.
	 */
	public final ObjectArray<NodeImpl> nodes;
	public final ObjectArray<Animation> animations;

	/**
	 * meshParts accumulates the parts of every mesh, so buildNode searches part ids across all
	 * meshes.
	 */
	public final ObjectArray<Mesh> meshes;
	public final ObjectArray<MeshPart> meshParts;
	/**
	 * Everything dispose releases: each created Mesh and each material source fetched from the
	 * asset manager.
	 */
	public final ObjectArray<Disposable> disposables;
	/**
	 * buildNode fills this with each binding's cache mapped to its joint-name-to-matrix map; the
	 * constructor then stores the inverses of those matrices in the cache.
	 */
	public final ValueHolder<TransformCache, ObjectMap<String, Matrix4>> inverseBindPoses;

	/**
	 * Iterates modelData.meshes, nodes, skeletons and animations without null checks, so each must
	 * be non-null, though any may be empty.
	 */
	public SceneBuilder(final ModelData modelData, final AssetLoaderContext context) {
		this.nodes = new ObjectArray();
		this.animations = new ObjectArray();
		this.meshes = new ObjectArray();
		this.meshParts = new ObjectArray();
		this.disposables = new ObjectArray();
		this.inverseBindPoses = new ValueHolder();

		// create meshes
		for (final MeshData data : modelData.meshes) {
			final ObjectArray<MeshPart> parts = this.meshParts;

			// Total index count over all parts of this mesh; zero makes every part below
			// unindexed.
			int numIndices = 0;
			for (final ShortArrayRecord part : data.parts) {
				numIndices += part.data.length;
			}

			final boolean indexed = numIndices > 0;
			final VertexAttributes attributes = new VertexAttributes(
					data.attributes);
			// vertexSize is in bytes and each float takes 4, so a 24-byte vertex (6 floats) with
			// 36 floats of data gives 6 vertices.
			final int numVertices = data.vertices.length
					/ (attributes.vertexSize / 4);

			final Mesh mesh = new Mesh(numVertices, numIndices,
										attributes);

			this.meshes.add(mesh);
			this.disposables.add(mesh);

			final FloatBuffer vertices = 
				mesh.vertices.getBuffer(true);

			BufferUtils.b(
				data.vertices,
				vertices, data.vertices.length);

			final ShortBuffer indices = 
				mesh.indices.getBuffer(true);

			// clear moves the position back to the start so the part indices below are written
			// from index 0; position(0) afterwards rewinds the buffer past those writes.
			indices.clear();

			// When indexed the offset counts indices and each part starts where the previous one
			// ended (parts of 6 and 3 indices get offsets 0 and 6); unindexed parts start at 0.
			int offset = 0;
			for (final ShortArrayRecord part : data.parts) {
				final MeshPart meshPart = new MeshPart();
				meshPart.id = part.name;
				meshPart.type = part.length;
				meshPart.offset = indexed ? offset : 0;
				// An unindexed part spans every vertex of the mesh.
				meshPart.size =
						indexed ? part.data.length : numVertices;
				meshPart.mesh = mesh;
				if (indexed)
					indices.put(part.data);
				offset += meshPart.size;
				parts.add(meshPart);
			}

			indices.position(0);

			// parts is the shared meshParts list, so the boxes of parts from earlier meshes are
			// computed again here, each against its own mesh.
			for (final MeshPart part : parts) {
				calculateBoundingBox(part);
			}
		}

		// create materials
		for (final NodeData nodeData : modelData.nodes) {
			final ObjectArray<Node> materials = this.materials;

			final Node node = new Node();
			node.id = nodeData.id;
			// Color attributes are added only for colors present in the data.
			if (nodeData.ambient != null)
				node.addAttribute(new NodeAttribute(NodeAttribute.AMBIENT,
						nodeData.ambient));
			if (nodeData.diffuse != null)
				node.addAttribute(new NodeAttribute(NodeAttribute.DIFFUSE,
						nodeData.diffuse));
			if (nodeData.specular != null)
				node.addAttribute(new NodeAttribute(NodeAttribute.SPECULAR,
						nodeData.specular));
			if (nodeData.emissive != null)
				node.addAttribute(new NodeAttribute(NodeAttribute.EMISSIVE,
						nodeData.emissive));
			if (nodeData.reflection != null)
				node.addAttribute(new NodeAttribute(NodeAttribute.REFLECTION,
						nodeData.reflection));
			// Shininess is added only when positive; zero or a negative value leaves it out.
			if (nodeData.shininess > 0f) {
				final FloatAttribute shininess = new FloatAttribute(FloatAttribute.SHININESS);
				shininess.value = nodeData.shininess;
				node.addAttribute(shininess);
			}
			// Any opacity other than exactly 1 adds alpha blending; for example 0.5 gives
			// source-alpha blending at half opacity.
			if (nodeData.opacity != 1f)
				node.addAttribute(new BlendingAttribute(true,
						GL20.GL_SRC_ALPHA,
						GL20.GL_ONE_MINUS_SRC_ALPHA, nodeData.opacity));

			// Per-node cache of material sources by id, so an id repeated across the parts of this
			// node is fetched and registered for disposal only once.
			final ValueHolder<String, BuilderSource> materialMap = new ValueHolder<String, BuilderSource>();

			if (nodeData.parts != null) {
				for (final NodePartData p : nodeData.parts) {
					final BuilderSource mtlRef;
					if (materialMap.indexOf(p.materialId) >= 0) {
						mtlRef = materialMap.get(p.materialId);
					} else {
						mtlRef = (BuilderSource) ((AssetManager2) context.assetManager)
								.get(BuilderSource.class, p.materialId);

						materialMap.put(p.materialId, mtlRef);

						this.disposables.add(mtlRef);
					}

					// Each part gets its own SortKey anchored on the shared source and carrying
					// that source's u and v offset and scale.
					final SortKey mtlClone = new SortKey(0);
					mtlClone.anchor = mtlRef;
					mtlClone.speed = 0;
					mtlClone.power = 0;
					mtlClone.range = 0;
					mtlClone.duration = 0;
					mtlClone.speed = mtlRef.uOffset;
					mtlClone.power = mtlRef.vOffset;
					mtlClone.range = mtlRef.uScale;
					mtlClone.duration = mtlRef.vScale;

					// A missing UV offset defaults to 0 and a missing UV scale to 1 on each axis,
					// which leaves coordinates unchanged.
					final float uvOffsetX = p.uvOffset == null ? 0f
							: p.uvOffset.x;
					final float uvOffsetY = p.uvOffset == null ? 0f
							: p.uvOffset.y;
					final float uvScaleX = p.uvScale == null ? 1f
							: p.uvScale.x;
					final float uvScaleY = p.uvScale == null ? 1f
							: p.uvScale.y;

					// texture usage code of the part
					switch (p.textureType) {
					// Codes not listed in this switch add no texture attribute.
					case 2:
						node.addAttribute(new TextureAttribute(
								TextureAttribute.DIFFUSE, mtlClone, uvOffsetX,
								uvOffsetY, uvScaleX, uvScaleY));
						break;

					case 5:
						node.addAttribute(new TextureAttribute(
								TextureAttribute.SPECULAR, mtlClone, uvOffsetX,
								uvOffsetY, uvScaleX, uvScaleY));
						break;

					case 8:
						node.addAttribute(new TextureAttribute(
								TextureAttribute.BUMP, mtlClone, uvOffsetX,
								uvOffsetY, uvScaleX, uvScaleY));
						break;

					case 7:
						node.addAttribute(new TextureAttribute(
								TextureAttribute.NORMAL, mtlClone, uvOffsetX,
								uvOffsetY, uvScaleX, uvScaleY));
						break;

					case 4:
						node.addAttribute(new TextureAttribute(
								TextureAttribute.AMBIENT, mtlClone, uvOffsetX,
								uvOffsetY, uvScaleX, uvScaleY));
						break;

					case 3:
						node.addAttribute(new TextureAttribute(
								TextureAttribute.EMISSIVE, mtlClone, uvOffsetX,
								uvOffsetY, uvScaleX, uvScaleY));
						break;

					case 10:
						node.addAttribute(new TextureAttribute(
								TextureAttribute.REFLECTION, mtlClone,
								uvOffsetX, uvOffsetY, uvScaleX, uvScaleY));
						break;
					}
				}
			}

			// Added even when no attribute applied, so materials keeps one entry per input node.
			materials.add(node);
		}

		// create nodes
		final ObjectArray<NodeImpl> nodes = this.nodes;
		final ObjectArray<SkeletonNodeData> nodeData = modelData.skeletons;

		final ValueHolder<TransformCache, ObjectMap<String, Matrix4>> inverseBindPoses = this.inverseBindPoses;
		// Cleared first so that only bindings created in this pass get inverted.
		inverseBindPoses.clear();
		for (final SkeletonNodeData id : nodeData)
			nodes.add(buildNode(id));

		final ValueHolder.Entries invMatEntryIterator = inverseBindPoses
				.entries();

		// For each binding cache with pose matrices, refills its matrices map with the inverse of
		// each named joint matrix.
		while (invMatEntryIterator.hasNext()) {
			final ValueHolder.Entry ent = (ValueHolder.Entry) invMatEntryIterator
					.next();

			final TransformCache cache = (TransformCache) ent.key;
			if (cache.matrices == null)
				cache.matrices = new ObjectMap<NodeImpl, Matrix4>(false, 16,
						new ArrayFactory(10), new ButtonStyleFactory(5));

			// empty the map without shrinking it
			final ObjectMap previous = ((TransformCache) ent.key).matrices;
			// Nulling the used slots releases the previous nodes and matrices before the map is
			// refilled.
			Arrays.fill(previous.keys, 0, previous.size, null);
			Arrays.fill(previous.values, 0, previous.size, null);
			previous.size = 0;

			final ObjectMap.Entries matrixEntries = ((ObjectMap) ent.value)
					.entries();
			while (matrixEntries.hasNext()) {
				final ValueHolder.Entry mtrx = (ValueHolder.Entry) matrixEntries.next();

				final ObjectMap<NodeImpl, Matrix4> matrices = ((TransformCache) ent.key).matrices;

				// Finds the node named by the joint key among the built nodes; that node becomes
				// the key of the inverted matrix.
				final NodeImpl node = NodeImpl.find(this.nodes, (String) mtrx.key);
				final Object sharedTmp = Matrix4.r;
				final Matrix4 jointMatrix = (Matrix4) mtrx.value;
				// Inverting a copy leaves the pose matrix in the input data unchanged.
				final Matrix4 outMatrix = new Matrix4(jointMatrix);

				// invert the joint matrix in place
				final float[] values = outMatrix.val;
				final float m30 = values[Matrix4.M30];
				final float m21 = values[Matrix4.M21];
				final float m30m21 = m30 * m21;
				final float m12 = values[Matrix4.M12];
				final float m03 = values[Matrix4.M03];
				final float m20 = values[Matrix4.M20];
				final float m31 = values[Matrix4.M31];
				final float m20m31 = m20 * m31;
				final float m11 = values[Matrix4.M11];
				final float m30m11 = m30 * m11;
				final float m22 = values[Matrix4.M22];
				final float m10 = values[Matrix4.M10];
				final float m10m31 = m10 * m31;
				final float m20m11 = m20 * m11;
				final float m32 = values[Matrix4.M32];
				final float m20m11m32 = m20m11 * m32;
				final float m10m21 = m10 * m21;
				final float m10m21m32 = m10m21 * m32;
				final float m02 = values[Matrix4.M02];
				final float m13 = values[Matrix4.M13];
				final float m01 = values[Matrix4.M01];
				final float m30m01 = m30 * m01;
				final float m00 = values[Matrix4.M00];
				final float m00m31 = m00 * m31;
				final float m20m01 = m20 * m01;
				final float m20m01m32 = m20m01 * m32;
				final float m00m21 = m00 * m21;
				final float m00m21m32 = m00m21 * m32;
				final float m23 = values[Matrix4.M23];
				final float m10m01 = m10 * m01;
				final float m10m01m32 = m10m01 * m32;
				final float m00m11 = m00 * m11;
				final float m00m11m32 = m00m11 * m32;
				final float m33 = values[Matrix4.M33];
				final float m10m01m22 = m10m01 * m22;
				final float m00m11m22 = m00m11 * m22;
				// Determinant by cofactor expansion; the identity gives 1, since only
				// m00*m11*m22*m33 survives, and a uniform scale of 2 with m33 = 1 gives 8.
				final float det = m00m11m22 * m33 + (m20m01 * m12 * m33 + (m10m21 * m02 * m33 + (m10m01m32 * m23
						+ (m00m31 * m12 * m23 + (m30m11 * m02 * m23 + (m00m21m32 * m13 + (m30m01 * m22 * m13
						+ (m20m31 * m02 * m13 + (m20m11m32 * m03 + (m10m31 * m22 * m03 + (m30m21 * m12 * m03
						- m20m31 * m12 * m03 - m30m11 * m22 * m03)) - m10m21m32 * m03 - m30m21 * m02 * m13))
						- m00m31 * m22 * m13 - m20m01m32 * m13)) - m10m31 * m02 * m23 - m30m01 * m12 * m23))
						- m00m11m32 * m23 - m20m11 * m02 * m33)) - m00m21 * m12 * m33 - m10m01m22 * m33);

				// Only an exact zero is rejected; a tiny nonzero determinant still inverts and can
				// produce very large entries.
				if (det == 0.0F) {
					throw new RuntimeException("non-invertible matrix");
				}

				final float m12m23 = m12 * m23;
				final float m13m22 = m13 * m22;
				final float m13m21 = m13 * m21;
				final float m11m23 = m11 * m23;
				final float m12m21 = m12 * m21;
				final float m11m22 = m11 * m22;
				// Cofactor terms, each later divided by det; for the scale-2 example inv00 =
				// m11*m22*m33 = 4, so M00 becomes 4/8 = 0.5.
				final float inv00 = m11m22 * m33 + (m13m21 * m32 + (m12m23 * m31 - m13m22 * m31) - m11m23 * m32 - m12m21 * m33);
				final float m03m22 = m03 * m22;
				final float m02m23 = m02 * m23;
				final float m03m21 = m03 * m21;
				final float m01m23 = m01 * m23;
				final float m02m21 = m02 * m21;
				final float m01m22 = m01 * m22;
				final float inv01 = m02m21 * m33 + (m01m23 * m32 + (m03m22 * m31 - m02m23 * m31 - m03m21 * m32)) - m01m22 * m33;
				final float m02m13 = m02 * m13;
				final float m03m12 = m03 * m12;
				final float m03m11 = m03 * m11;
				final float m01m13 = m01 * m13;
				final float m11m02 = m11 * m02;
				final float m01m12 = m01 * m12;
				final float inv02 = m01m12 * m33 + (m03m11 * m32 + (m02m13 * m31 - m03m12 * m31) - m01m13 * m32 - m11m02 * m33);
				final float inv03 = m11m02 * m23 + (m01m13 * m22 + (m03m12 * m21 - m02m13 * m21 - m03m11 * m22)) - m01m12 * m23;
				final float m13m20 = m13 * m20;
				final float m10m23 = m10 * m23;
				final float m12m20 = m12 * m20;
				final float m10m22 = m10 * m22;
				final float inv10 = m12m20 * m33 + (m10m23 * m32 + (m13m22 * m30 - m12m23 * m30 - m13m20 * m32)) - m10m22 * m33;
				final float m03m20 = m03 * m20;
				final float m00m23 = m00 * m23;
				final float m02m20 = m02 * m20;
				final float m00m22 = m00 * m22;
				final float inv11 = m00m22 * m33 + (m03m20 * m32 + (m02m23 * m30 - m03m22 * m30) - m00m23 * m32 - m02m20 * m33);
				final float m03m10 = m03 * m10;
				final float m13m00 = m13 * m00;
				final float m02m10 = m02 * m10;
				final float m00m12 = m00 * m12;
				final float inv12 = m02m10 * m33 + (m32 * m13m00 + (m03m12 * m30 - m02m13 * m30 - m03m10 * m32)) - m00m12 * m33;
				final float inv13 = m00m12 * m23 + (m03m10 * m22 + (m02m13 * m20 - m03m12 * m20) - m22 * m13m00 - m02m10 * m23);
				final float inv22 = m33 * m00m11 + (m03m10 * m31 + (m01m13 * m30 - m03m11 * m30) - m13m00 * m31 - m10m01 * m33);
				final float inv23 = m10m01 * m23 + (m13m00 * m21 + (m03m11 * m20 - m01m13 * m20 - m03m10 * m21)) - m00m11 * m23;
				final float inv32 = m31 * m00m12 + (m11m02 * m30 - m30 * m01m12 - m02m10 * m31) + m10m01m32 - m00m11m32;
				final float inv33 = m02m10 * m21 + (m01m12 * m20 - m11m02 * m20) - m00m12 * m21 - m10m01m22 + m00m11m22;

				// A single division is reused for all sixteen entries.
				final float invDetVal = 1.0f / det;

				// Every term above was computed from locals captured before any write, so
				// overwriting values in place cannot corrupt the terms still being used.
				values[Matrix4.M00] = inv00 * invDetVal;
				values[Matrix4.M10] = inv10 * invDetVal;
				values[Matrix4.M20] = (m10m21 * m33 + (m13m20 * m31 + (m11m23 * m30 - m13m21 * m30) - m10m23 * m31
						- m20m11 * m33)) * invDetVal;
				values[Matrix4.M30] = (m10m22 * m31 + (m12m21 * m30 - m11m22 * m30 - m12m20 * m31) + m20m11m32
						- m10m21m32) * invDetVal;
				values[Matrix4.M01] = inv01 * invDetVal;
				values[Matrix4.M11] = inv11 * invDetVal;
				values[Matrix4.M21] = (m20m01 * m33 + (m00m23 * m31 + (m03m21 * m30 - m01m23 * m30 - m03m20 * m31))
						- m00m21 * m33) * invDetVal;
				values[Matrix4.M31] = (m02m20 * m31 + (m01m22 * m30 - m02m21 * m30) - m00m22 * m31 - m20m01m32
						+ m00m21m32) * invDetVal;
				values[Matrix4.M02] = inv02 * invDetVal;
				values[Matrix4.M12] = inv12 * invDetVal;
				values[Matrix4.M22] = inv22 * invDetVal;
				values[Matrix4.M32] = inv32 * invDetVal;
				values[Matrix4.M03] = inv03 * invDetVal;
				values[Matrix4.M13] = inv13 * invDetVal;
				values[Matrix4.M23] = inv23 * invDetVal;
				values[Matrix4.M33] = inv33 * invDetVal;

				// Stores the inverted copy under the resolved node in this binding's cache.
				matrices.put(node, outMatrix);
			}
		}

		// create animations
		for (final AnimationData anim : modelData.animations) {
			final Animation animation = new Animation();
			animation.nodeAnimations = new ObjectArray<NodeKeyframes>();

			final String animationName = anim.name;

			for (final ResponseData nanim : anim.nodeAnimations) {
				// Tracks whose name matches no built node are skipped.
				final NodeImpl node = NodeImpl.find(this.nodes, nanim.name);
				if (node == null)
					continue;

				final NodeKeyframes nodeAnim = new NodeKeyframes();
				// A track list is created only when the input supplies that kind of keyframes.
				nodeAnim.translations = null;
				nodeAnim.rotations = null;
				nodeAnim.scalings = null;

				if (nanim.bannerResults != null) {
					final ObjectArray translations = new ObjectArray();
					nodeAnim.translations = translations;
					translations.ensureCapacity(nanim.bannerResults.size);
					for (final Keyframe<Vector3> kf : nanim.bannerResults) {
						// Duration becomes the largest keyframe time across all tracks of all
						// nodes; translation keys at 0 and 1.5 plus a rotation key at 2 give 2.
						if (kf.time > animation.duration)
							animation.duration = kf.time;

						// A keyframe with no value falls back to the node's translation as set by
						// buildNode; rotations and scalings below fall back to the node's rotation
						// and scale the same way.
						final Vector3 translation = new Vector3((kf.value == null) ? node.translation
								: kf.value);
						((ObjectArray) nodeAnim.translations).add(new Keyframe2(kf.time, translation));
					}
				}

				if (nanim.interstitialResults != null) {
					final ObjectArray rotations = new ObjectArray();
					nodeAnim.rotations = rotations;
					rotations.ensureCapacity(nanim.interstitialResults.size);
					for (final Keyframe<Quaternion> kf : nanim.interstitialResults) {
						if (kf.time > animation.duration)
							animation.duration = kf.time;

						final Quaternion rotation = new Quaternion((kf.value == null) ? node.rotation
								: kf.value);
						((ObjectArray) nodeAnim.rotations).add(new Keyframe2(kf.time, rotation));
					}
				}

				if (nanim.rewardResults != null) {
					final ObjectArray scalings = new ObjectArray();
					nodeAnim.scalings = scalings;
					scalings.ensureCapacity(nanim.rewardResults.size);
					for (final Keyframe<Vector3> kf : nanim.rewardResults) {
						if (kf.time > animation.duration)
							animation.duration = kf.time;

						final Vector3 scaling = new Vector3((kf.value == null) ? node.scale : kf.value);
						((ObjectArray) nodeAnim.scalings).add(new Keyframe2(kf.time, scaling));
					}
				}

				// A node animation is kept only if at least one of its tracks has keyframes; empty
				// lists count the same as absent ones.
				if ((nodeAnim.translations != null && ((ObjectArray) nodeAnim.translations)
						.size > 0)
						|| (nodeAnim.rotations != null && ((ObjectArray) nodeAnim.rotations).size > 0)
						|| (nodeAnim.scalings != null && ((ObjectArray) nodeAnim.scalings).size > 0))
					animation.nodeAnimations.add(nodeAnim);
			}

			// An animation with no kept node tracks is dropped.
			if (animation.nodeAnimations.size > 0) {
				this.animations.add(animation);
			}
		}

		// Only top-level nodes are visited here, and every local transform is refreshed before any
		// world transform.
		final int boneCount = nodes.size;
		for (int i = 0; i < boneCount; i++)
			nodes.get(i).updateLocalTransform();

		for (int i = 0; i < boneCount; i++)
			nodes.get(i).updateWorldTransform();
	}

	/**
	 * Scans the positions the part references and stores the center and half extents of their box
	 * in the part. Uses the static MeshPart.tmpBounds and the mesh's tmp vector as scratch,
	 * overwriting both on every call.
	 */
	private void calculateBoundingBox(final MeshPart part) {

		final Vector3 halfExtents = part.halfExtents;

		final Mesh mesh = part.mesh;
		final BoundingBox tmpBounds = MeshPart.tmpBounds;
		final int offset = part.offset;
		final int size = part.size;

		final Vector3 tmpBoundsMin = tmpBounds.min;
		final Vector3 tmpBoundsDims = tmpBounds.dimensions;
		final Vector3 tmpBoundsCenter = tmpBounds.center;
		// Min starts at positive infinity and max at negative infinity, so the first point
		// extended sets both.
		tmpBoundsMin.set(
			Float.POSITIVE_INFINITY,
			Float.POSITIVE_INFINITY,
			Float.POSITIVE_INFINITY
		);
		tmpBounds.max.set(
			Float.NEGATIVE_INFINITY,
			Float.NEGATIVE_INFINITY,
			Float.NEGATIVE_INFINITY
		);
		tmpBoundsCenter.set(0, 0, 0);
		tmpBoundsDims.set(0, 0, 0);

		final Vector3 vec3 = mesh.tmp;
		final int numIndices = mesh.indices.getNumIndices();
		// The limit counts indices for an indexed mesh and vertices otherwise, matching how the
		// constructor set offset and size; with 9 indices, offset 6 and size 3 pass (6 + 3 <= 9)
		// but size 4 fails.
		int max = numIndices == 0 ? mesh.vertices.getNumVertices() : numIndices;
		if (offset >= 0 && size >= 1 && offset + size <= max) {

			final FloatBuffer verts = mesh.vertices.getBuffer(false);
			final ShortBuffer index = mesh.indices.getBuffer(false);

			final VertexAttribute posAttr = mesh.getAttribute(1);

			// Converts the byte offset and vertex size to float units; a 32-byte vertex is 8
			// floats.
			final int posoff = posAttr.offset / 4;
			final int vertexSize = mesh.vertices.getAttributes().vertexSize / 4;
			final int end = offset + size;

			switch (posAttr.components) {
			// One- and two-component positions fill the missing axes with 0; any other component
			// count adds no points.
			case 1:
				if (numIndices > 0) {
					for (int i = offset; i < end; i++) {
						// & 0xFFFF reads the short index as unsigned, so a stored -1 means vertex
						// 65535; index 3 with 8 floats per vertex and position offset 0 reads from
						// float 24.
						final int partOffI = (index.get(i) & 0xFFFF)
								* vertexSize + posoff;
						vec3.set(
								verts.get(partOffI),
								0, 0);
						tmpBounds.ext(vec3);
					}
				} else {
					for (int i = offset; i < end; i++) {
						final int vi = i * vertexSize + posoff;
						vec3.set(verts.get(vi), 0, 0);
						tmpBounds.ext(vec3);
					}
				}
				break;
			case 2:
				if (numIndices > 0) {
					for (int i = offset; i < end; i++) {
						final int partOffI = (index.get(i) & 0xFFFF)
								* vertexSize + posoff;
						vec3.set(
								verts.get(partOffI),
								verts.get(partOffI + 1), 0);
						tmpBounds.ext(vec3);
					}
				} else {
					for (int i = offset; i < end; i++) {
						final int vi = i * vertexSize + posoff;
						vec3.set(verts.get(vi), verts.get(vi + 1), 0);
						tmpBounds.ext(vec3);
					}
				}
				break;
			case 3:
				if (numIndices > 0) {
					for (int i = offset; i < end; i++) {
						final int partOffI = (index.get(i) & 0xFFFF)
								* vertexSize + posoff;
						vec3.set(
								verts.get(partOffI),
								verts.get(partOffI + 1),
								verts.get(partOffI + 2));
						tmpBounds.ext(vec3);
					}
				} else {
					for (int i = offset; i < end; i++) {
						final int vi = i * vertexSize + posoff;
						vec3.set(
							verts.get(vi),
							verts.get(vi + 1),
							verts.get(vi + 2));
						tmpBounds.ext(vec3);
					}
				}
				break;
			}

			// Copies the accumulated box's center, and half its dimensions, into the part.
			part.center.set(tmpBoundsCenter);

			halfExtents.set(tmpBoundsDims);
			halfExtents.scl(0.5f);

			final float x = halfExtents.x;
			final float y = halfExtents.y;
			final float z = halfExtents.z;

			Math.sqrt((z * z) + ((y * y) + (x * x)));
		} else {
			Logger2.log(("Invalid part specified ( offset=" + offset + ", count="
					+ size + ", max=" + max + " )"));
			throw null;
		}
	}

	/**
	 * Recursively turns one skeleton entry and its children into a NodeImpl subtree, copying only
	 * the transform parts present in the data. Returns null, discarding the subtree, when a
	 * binding names a mesh part or material that cannot be found or a child cannot be attached.
	 */
	public final NodeImpl buildNode(final SkeletonNodeData nd) {
		final NodeImpl node = new NodeImpl();
		node.id = nd.id;

		if (nd.translation != null)
			node.translation.set(nd.translation);

		final Quaternion rotation = nd.rotation;
		if (rotation != null) {
			final float x = rotation.x;
			final float y = rotation.y;
			final float z = rotation.z;
			final float w = rotation.w;
			node.rotation.x = x;
			node.rotation.y = y;
			node.rotation.z = z;
			node.rotation.w = w;
		}

		if (nd.scale != null)
			node.scale.set(nd.scale);

		// Each binding must name both an existing mesh part, searched across all meshes, and an
		// existing material; the first id match wins.
		if (nd.bindings != null) {
			for (final NodeBinding bp : nd.bindings) {

				MeshPart part = null;
				Node mtl = null;

				if (bp.partId != null) {
					for (final MeshPart p : this.meshParts) {
						if (((String) bp.partId).equals(p.id)) {
							part = p;
							break;
						}
					}
				}

				if (bp.nodeId != null) {
					for (final Node m : this.materials) {
						if (bp.nodeId.equals(m.id)) {
							mtl = m;
							break;
						}
					}
				}

				// A null partId or nodeId also leaves its lookup null and fails the node.
				if (part == null || mtl == null) {
					ButtonStyleFactory.logError(node.id, "Invalid node: ");
					return null;
				}

				// The cache is attached before any matrices exist; the constructor fills
				// cache.matrices once every node has been built.
				final TransformCache tc = new TransformCache();
				node.bindings.add(tc);

				final ObjectMap mtxs = (ObjectMap) bp.poseMatrices;

				// Bindings without pose matrices are not registered, so the constructor never
				// fills their cache.
				if (mtxs != null) {
					this.inverseBindPoses.put(tc, mtxs);
				}
			}
		}

		if (nd.children != null) {
			for (final SkeletonNodeData child : nd.children) {
				// The child subtree is fully built, bindings and grandchildren included, before it
				// is attached.
				final NodeImpl childNode = buildNode(child);

				NodeImpl parent = node;
				// Walks from this node up through its ancestors; meeting the child there would
				// create a cycle.
				while (parent != null) {
					if (parent == childNode) {
						Logger2
						.log("Cannot add a parent as a child");
						return null;
					}
					parent = parent.parent;
				}

				final NodeImpl nodeParent = childNode.parent;

				// A child that already has a parent is detached first, and failing to remove it
				// aborts this node.
				if (nodeParent != null) {
					final boolean result = nodeParent.children
							.removeValue(childNode, true);

					if (!result) {
						Logger2
						.log("Could not remove child from its current parent");
						return null;
					}
					childNode.parent = null;
				}

				final int index = node.children.size;

				// Appending before setting the back link keeps children in input order.
				node.children.add(childNode);
				childNode.parent = node;
			}
		}

		return node;
	}

	/**
	 * Disposes every mesh and fetched material source in the order they were added.
	 */
	@Override
	public final void dispose() {
		for (final Disposable disposable : this.disposables) {
			disposable.dispose();
		}
	}

	/**
	 * Creates an empty builder with no meshes, materials, nodes or animations, without reading any
	 * model data.
	 */
	public SceneBuilder() {
		this.nodes = new ObjectArray<NodeImpl>();
		this.animations = new ObjectArray<Animation>();
		this.meshes = new ObjectArray<Mesh>();
		this.meshParts = new ObjectArray<MeshPart>();
		this.disposables = new ObjectArray<Disposable>();
		this.inverseBindPoses = new ValueHolder<TransformCache, ObjectMap<String, Matrix4>>();
	}
}
